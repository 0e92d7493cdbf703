package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageDumper;

/**
 * Nine 4-byte ints plus 4 padding bytes make 40 bytes on the wire.
 */
public class ElLongArea implements Message{

	
	public final static String NAME = "EL_LONG_AREA";
	

			
								/**
								 * Each non-zero METHOD value is a distinct bit, so values can be
								 * combined and tested with a bitwise AND. DEFAULT is the zero
								 * value with no bit set.
								 */
								public static final int METHOD_DEFAULT = 0x0000000;
		
		public static final int METHOD_FIXED = 0x0000001;
		
		public static final int METHOD_AVG = 0x0000002;
		
		public static final int METHOD_MAX = 0x0000004;
		
		public static final int METHOD_LINEAR = 0x0000008;
		
		public static final int METHOD_DYNAMIC = 0x0000010;
		
		/**
		 * IGNORE jumps to 0x100, leaving 0x20 to 0x80 unassigned.
		 */
		public static final int METHOD_IGNORE = 0x0000100;
			
									
		/**
		 * FALLB values reuse the same bits as the METHOD values but have no zero entry.
		 */
		public static final int FALLB_FIXED = 0x0000001;
		
		public static final int FALLB_AVG = 0x0000002;
		
		public static final int FALLB_MAX = 0x0000004;
		
		public static final int FALLB_LINEAR = 0x0000008;
		
		public static final int FALLB_DYNAMIC = 0x0000010;
		
		public static final int FALLB_IGNORE = 0x0000100;
			
	

	/**
	 * Primitive ints default to 0, so an unset field is written as 0.
	 */
	private int  ahIdnr;
	private int  ohIdnr;
	private int  firstWeekMeth;
	private int  firstDayOfWeek;
	private int  promptTimeout;
	private int  promptResponse;
	private int  ertMethod;
	private int  ertFallback;
	private int  deactDelayTime;
	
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
			
						// Field order is the wire order; read below must list the same fields in
						// the same sequence.
						out.putInt( this.ahIdnr);
			
									
						out.putInt( this.ohIdnr);
			
									
						out.putInt( this.firstWeekMeth);
			
									
						out.putInt( this.firstDayOfWeek);
			
									
						out.putInt( this.promptTimeout);
			
									
						out.putInt( this.promptResponse);
			
									
						out.putInt( this.ertMethod);
			
									
						out.putInt( this.ertFallback);
			
									
						out.putInt( this.deactDelayTime);
			
									// Four padding bytes follow 36 data bytes; read skips the same
									// four.
									out.skip(4);
			
			
	}
	
			
			
						/**
	 * Gets 			ahIdnr.
	 *
	 * @return the 			ahIdnr
	 */
	public int getAhIdnr()
	{
		return ahIdnr;
	}
			
										/**
	 * Gets 			ohIdnr.
	 *
	 * @return the 			ohIdnr
	 */
	public int getOhIdnr()
	{
		return ohIdnr;
	}
			
										/**
	 * Gets 			firstWeekMeth.
	 *
	 * @return the 			firstWeekMeth
	 */
	public int getFirstWeekMeth()
	{
		return firstWeekMeth;
	}
			
										/**
	 * Gets 			firstDayOfWeek.
	 *
	 * @return the 			firstDayOfWeek
	 */
	public int getFirstDayOfWeek()
	{
		return firstDayOfWeek;
	}
			
										/**
	 * Gets 			promptTimeout.
	 *
	 * @return the 			promptTimeout
	 */
	public int getPromptTimeout()
	{
		return promptTimeout;
	}
			
										/**
	 * Gets 			promptResponse.
	 *
	 * @return the 			promptResponse
	 */
	public int getPromptResponse()
	{
		return promptResponse;
	}
			
										/**
	 * Gets 			ertMethod.
	 *
	 * @return the 			ertMethod
	 */
	public int getErtMethod()
	{
		return ertMethod;
	}
			
										/**
	 * Gets 			ertFallback.
	 *
	 * @return the 			ertFallback
	 */
	public int getErtFallback()
	{
		return ertFallback;
	}
			
										/**
	 * Gets 			deactDelayTime.
	 *
	 * @return the 			deactDelayTime
	 */
	public int getDeactDelayTime()
	{
		return deactDelayTime;
	}
			
								


/**
 * Sets the 			ahIdnr.
 *
 * @param 			ahIdnr the ahIdnr
 */
public void setAhIdnr( int ahIdnr)
{
	this.ahIdnr = ahIdnr;
}

		
			

/**
 * Sets the 			ohIdnr.
 *
 * @param 			ohIdnr the ohIdnr
 */
public void setOhIdnr( int ohIdnr)
{
	this.ohIdnr = ohIdnr;
}

		
			

/**
 * Sets the 			firstWeekMeth.
 *
 * @param 			firstWeekMeth the firstWeekMeth
 */
public void setFirstWeekMeth( int firstWeekMeth)
{
	this.firstWeekMeth = firstWeekMeth;
}

		
			

/**
 * Sets the 			firstDayOfWeek.
 *
 * @param 			firstDayOfWeek the firstDayOfWeek
 */
public void setFirstDayOfWeek( int firstDayOfWeek)
{
	this.firstDayOfWeek = firstDayOfWeek;
}

		
			

/**
 * Sets the 			promptTimeout.
 *
 * @param 			promptTimeout the promptTimeout
 */
public void setPromptTimeout( int promptTimeout)
{
	this.promptTimeout = promptTimeout;
}

		
			

/**
 * Sets the 			promptResponse.
 *
 * @param 			promptResponse the promptResponse
 */
public void setPromptResponse( int promptResponse)
{
	this.promptResponse = promptResponse;
}

		
			

/**
 * Sets the 			ertMethod.
 *
 * @param 			ertMethod the ertMethod
 */
public void setErtMethod( int ertMethod)
{
	this.ertMethod = ertMethod;
}

		
			

/**
 * Sets the 			ertFallback.
 *
 * @param 			ertFallback the ertFallback
 */
public void setErtFallback( int ertFallback)
{
	this.ertFallback = ertFallback;
}

		
			

/**
 * Sets the 			deactDelayTime.
 *
 * @param 			deactDelayTime the deactDelayTime
 */
public void setDeactDelayTime( int deactDelayTime)
{
	this.deactDelayTime = deactDelayTime;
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
					this.ahIdnr = in.getInt();
			
									
					this.ohIdnr = in.getInt();
			
									
					this.firstWeekMeth = in.getInt();
			
									
					this.firstDayOfWeek = in.getInt();
			
									
					this.promptTimeout = in.getInt();
			
									
					this.promptResponse = in.getInt();
			
									
					this.ertMethod = in.getInt();
			
									
					this.ertFallback = in.getInt();
			
									
					this.deactDelayTime = in.getInt();
			
									// Must mirror out.skip(4) so the following area starts at the
									// right offset.
									in.skip(4);
			
			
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
				// 9 fields × 4 + 4 padding = 40.
				_SIZE+=4; //ahIdnr 
				_SIZE+=4; //ohIdnr 
				_SIZE+=4; //firstWeekMeth 
				_SIZE+=4; //firstDayOfWeek 
				_SIZE+=4; //promptTimeout 
				_SIZE+=4; //promptResponse 
				_SIZE+=4; //ertMethod 
				_SIZE+=4; //ertFallback 
				_SIZE+=4; //deactDelayTime 
				_SIZE+=4; //padding 
				
				return _SIZE;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", this.ahIdnr);
		dumper.dump("ohIdnr", this.ohIdnr);
		dumper.dump("firstWeekMeth", this.firstWeekMeth);
		dumper.dump("firstDayOfWeek", this.firstDayOfWeek);
		dumper.dump("promptTimeout", this.promptTimeout);
		dumper.dump("promptResponse", this.promptResponse);
		dumper.dump("ertMethod", this.ertMethod);
		dumper.dump("ertFallback", this.ertFallback);
		dumper.dump("deactDelayTime", this.deactDelayTime);
		
	}

		}
