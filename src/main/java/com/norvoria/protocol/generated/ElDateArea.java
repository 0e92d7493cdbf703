package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageDumper;

/**
 * Holds only a stop time, so its size equals stopTime.size(), which is 16 bytes.
 */
public class ElDateArea implements Message{

	
	public final static String NAME = "EL_DATE_AREA";
	

	private ElStopTime  stopTime = new ElStopTime();
	
	@Override 
	public String getMessageName()
	{
		return NAME;
	}
	
	@Override
	public int version()
	{ 
		return 1; 
	}

		@Override
	public void write( com.norvoria.protocol.MessageBuffer out )
	{
			
			stopTime.write(out );
			
	}
	
			
			
						/**
	 * Gets 			stopTime.
	 *
	 * @return the 			stopTime
	 */
	public ElStopTime getStopTime()
	{
		return stopTime;
	}
			
								


/**
 * Sets the 			stopTime.
 *
 * @param 			stopTime the stopTime
 */
public void setStopTime( ElStopTime stopTime)
{
	// Keeps the given object itself; null here makes write, read and size throw
	// NullPointerException.
	this.stopTime = stopTime;
}

		
		
			@Override
	public void read(  com.norvoria.protocol.MessageBuffer in){
		read(1, in);
	}
	
	/**
	 * Reading a messages with a specific version number from an input buffer.
	 *
	 * @param messageVersion the message version
	 * @param in the in
	 */
	@Override
	public void read(int messageVersion, com.norvoria.protocol.MessageBuffer in) {
		
		
		
		
					// Reads into the existing ElStopTime instead of creating a new one.
					this.stopTime.read(messageVersion, in);
					
			
	}


	@Override
	public boolean isPrimary() {
		return false;
	}


	@Override
	public String routine() {
		return "null";
	}


	@Override
	public String targetQueue() {
		return "null";
	}

	@Override
	public int size()
	{
		int _SIZE=0;
				_SIZE+=this.stopTime.size();
				
				return _SIZE;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("stopTime", this.stopTime);
		
	}

		}
