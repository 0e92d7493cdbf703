package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageDumper;

/**
 * Composite message of six areas. Nothing on the wire marks where one area ends, so write, read,
 * size and dump must keep the same area order.
 */
public class El implements Message{

	
	public final static String NAME = "EL";
	

	private ElStringArea  stringArea = new ElStringArea();
	private ElByteArea  byteArea = new ElByteArea();
	private ElLongArea  longArea = new ElLongArea();
	private ElShortArea  shortArea = new ElShortArea();
	private ElDateArea  dateArea = new ElDateArea();
	private ElVcArea  vcArea = new ElVcArea();
	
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
			
			// Order here must match read below; swapping two lines shifts every later field.
			stringArea.write(out );
			byteArea.write(out );
			longArea.write(out );
			shortArea.write(out );
			dateArea.write(out );
			vcArea.write(out );
	}
	
			
			
						/**
	 * Gets 			stringArea.
	 *
	 * @return the 			stringArea
	 */
	public ElStringArea getStringArea()
	{
		return stringArea;
	}
			
										/**
	 * Gets 			byteArea.
	 *
	 * @return the 			byteArea
	 */
	public ElByteArea getByteArea()
	{
		return byteArea;
	}
			
										/**
	 * Gets 			longArea.
	 *
	 * @return the 			longArea
	 */
	public ElLongArea getLongArea()
	{
		return longArea;
	}
			
										/**
	 * Gets 			shortArea.
	 *
	 * @return the 			shortArea
	 */
	public ElShortArea getShortArea()
	{
		return shortArea;
	}
			
										/**
	 * Gets 			dateArea.
	 *
	 * @return the 			dateArea
	 */
	public ElDateArea getDateArea()
	{
		return dateArea;
	}
			
										/**
	 * Gets 			vcArea.
	 *
	 * @return the 			vcArea
	 */
	public ElVcArea getVcArea()
	{
		return vcArea;
	}
			
								


/**
 * Sets the 			stringArea.
 *
 * @param 			stringArea the stringArea
 */
public void setStringArea( ElStringArea stringArea)
{
	// Stores the given object itself; a null here makes write, read and size throw
	// NullPointerException.
	this.stringArea = stringArea;
}

		
			

/**
 * Sets the 			byteArea.
 *
 * @param 			byteArea the byteArea
 */
public void setByteArea( ElByteArea byteArea)
{
	this.byteArea = byteArea;
}

		
			

/**
 * Sets the 			longArea.
 *
 * @param 			longArea the longArea
 */
public void setLongArea( ElLongArea longArea)
{
	this.longArea = longArea;
}

		
			

/**
 * Sets the 			shortArea.
 *
 * @param 			shortArea the shortArea
 */
public void setShortArea( ElShortArea shortArea)
{
	this.shortArea = shortArea;
}

		
			

/**
 * Sets the 			dateArea.
 *
 * @param 			dateArea the dateArea
 */
public void setDateArea( ElDateArea dateArea)
{
	this.dateArea = dateArea;
}

		
			

/**
 * Sets the 			vcArea.
 *
 * @param 			vcArea the vcArea
 */
public void setVcArea( ElVcArea vcArea)
{
	this.vcArea = vcArea;
}

		
		
			@Override
	public void read(  com.norvoria.protocol.MessageBuffer in){
		// The one-argument form reads as the version of the VC area, the only versioned area.
		read(this.vcArea.version(), in);
	}
	
	/**
	 * Reading a messages with a specific version number from an input buffer.
	 *
	 * @param messageVersion the message version
	 * @param in the in
	 */
	@Override
	public void read(int messageVersion, com.norvoria.protocol.MessageBuffer in) {
		
		
		// Reads into the existing area objects, so references taken earlier through the getters
		// see the new values.
		this.stringArea.read(messageVersion, in);
		this.byteArea.read(messageVersion, in);
		this.longArea.read(messageVersion, in);
		this.shortArea.read(messageVersion, in);
		this.dateArea.read(messageVersion, in);
		this.vcArea.read(messageVersion, in);
		
		
	}


	@Override
	public boolean isPrimary() {
		return false;
	}


	@Override
	public String routine() {
		// Returns the four-letter text "null", not a null reference.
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
				// stringArea 312, byteArea 16, longArea 40, shortArea 16 and dateArea 16 give 400
				// bytes before vcArea.size() is added.
				_SIZE+=this.stringArea.size();
				_SIZE+=this.byteArea.size();
				_SIZE+=this.longArea.size();
				_SIZE+=this.shortArea.size();
				_SIZE+=this.dateArea.size();
				_SIZE+=this.vcArea.size();
				
				return _SIZE;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("stringArea", this.stringArea);
		dumper.dump("byteArea", this.byteArea);
		dumper.dump("longArea", this.longArea);
		dumper.dump("shortArea", this.shortArea);
		dumper.dump("dateArea", this.dateArea);
		dumper.dump("vcArea", this.vcArea);
		
	}

	
		}
