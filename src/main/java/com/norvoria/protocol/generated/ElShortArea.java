package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageDumper;

/**
 * Seven shorts plus 2 padding bytes make 16 bytes on the wire.
 */
public class ElShortArea implements Message{

	
	public final static String NAME = "EL_SHORT_AREA";
	

	/**
	 * Java shorts range from -32768 to 32767, and unset fields are written as 0. An int cast to
	 * fit a setter keeps only its low 16 bits.
	 */
	private short  taskPriority;
	private short  priority;
	private short  ehKickInterval;
	private short  caleLookMax;
	private short  nowPlus;
	private short  nowMinus;
	private short  maxSearchResults;
	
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
			
						// Order is the wire order; read lists the same fields in the same
						// sequence.
						out.putShort( this.taskPriority);
			
									
						out.putShort( this.priority);
			
									
						out.putShort( this.ehKickInterval);
			
									
						out.putShort( this.caleLookMax);
			
									
						out.putShort( this.nowPlus);
			
									
						out.putShort( this.nowMinus);
			
									
						out.putShort( this.maxSearchResults);
			
									// Two padding bytes follow 14 data bytes; read skips the same
									// two.
									out.skip(2);
			
			
	}
	
			
			
						/**
	 * Gets 			taskPriority.
	 *
	 * @return the 			taskPriority
	 */
	public short getTaskPriority()
	{
		return taskPriority;
	}
			
										/**
	 * Gets 			priority.
	 *
	 * @return the 			priority
	 */
	public short getPriority()
	{
		return priority;
	}
			
										/**
	 * Gets 			ehKickInterval.
	 *
	 * @return the 			ehKickInterval
	 */
	public short getEhKickInterval()
	{
		return ehKickInterval;
	}
			
										/**
	 * Gets 			caleLookMax.
	 *
	 * @return the 			caleLookMax
	 */
	public short getCaleLookMax()
	{
		return caleLookMax;
	}
			
										/**
	 * Gets 			nowPlus.
	 *
	 * @return the 			nowPlus
	 */
	public short getNowPlus()
	{
		return nowPlus;
	}
			
										/**
	 * Gets 			nowMinus.
	 *
	 * @return the 			nowMinus
	 */
	public short getNowMinus()
	{
		return nowMinus;
	}
			
										/**
	 * Gets 			maxSearchResults.
	 *
	 * @return the 			maxSearchResults
	 */
	public short getMaxSearchResults()
	{
		return maxSearchResults;
	}
			
								


/**
 * Sets the 			taskPriority.
 *
 * @param 			taskPriority the taskPriority
 */
public void setTaskPriority( short taskPriority)
{
	this.taskPriority = taskPriority;
}

		
			

/**
 * Sets the 			priority.
 *
 * @param 			priority the priority
 */
public void setPriority( short priority)
{
	this.priority = priority;
}

		
			

/**
 * Sets the 			ehKickInterval.
 *
 * @param 			ehKickInterval the ehKickInterval
 */
public void setEhKickInterval( short ehKickInterval)
{
	this.ehKickInterval = ehKickInterval;
}

		
			

/**
 * Sets the 			caleLookMax.
 *
 * @param 			caleLookMax the caleLookMax
 */
public void setCaleLookMax( short caleLookMax)
{
	this.caleLookMax = caleLookMax;
}

		
			

/**
 * Sets the 			nowPlus.
 *
 * @param 			nowPlus the nowPlus
 */
public void setNowPlus( short nowPlus)
{
	this.nowPlus = nowPlus;
}

		
			

/**
 * Sets the 			nowMinus.
 *
 * @param 			nowMinus the nowMinus
 */
public void setNowMinus( short nowMinus)
{
	this.nowMinus = nowMinus;
}

		
			

/**
 * Sets the 			maxSearchResults.
 *
 * @param 			maxSearchResults the maxSearchResults
 */
public void setMaxSearchResults( short maxSearchResults)
{
	this.maxSearchResults = maxSearchResults;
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
		
		
		
					// messageVersion is not consulted; every version reads this layout.
					this.taskPriority = in.getShort();
			
									
					this.priority = in.getShort();
			
									
					this.ehKickInterval = in.getShort();
			
									
					this.caleLookMax = in.getShort();
			
									
					this.nowPlus = in.getShort();
			
									
					this.nowMinus = in.getShort();
			
									
					this.maxSearchResults = in.getShort();
			
									// Must mirror out.skip(2), or every later area in El is read
									// two bytes off.
									in.skip(2);
			
			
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
				// 7 × 2 + 2 padding = 16.
				_SIZE+=2; //taskPriority 
				_SIZE+=2; //priority 
				_SIZE+=2; //ehKickInterval 
				_SIZE+=2; //caleLookMax 
				_SIZE+=2; //nowPlus 
				_SIZE+=2; //nowMinus 
				_SIZE+=2; //maxSearchResults 
				_SIZE+=2; //padding 
				
				return _SIZE;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("taskPriority", this.taskPriority);
		dumper.dump("priority", this.priority);
		dumper.dump("ehKickInterval", this.ehKickInterval);
		dumper.dump("caleLookMax", this.caleLookMax);
		dumper.dump("nowPlus", this.nowPlus);
		dumper.dump("nowMinus", this.nowMinus);
		dumper.dump("maxSearchResults", this.maxSearchResults);
		
	}

		}
