package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageDumper;

/**
 * Six shorts then one int make 16 bytes with no padding; the int begins at offset 12.
 */
public class ElStopTime implements Message{

	
	public final static String NAME = "EL_STOP_TIME";
	

	/**
	 * Setters store values as given with no range check, so any short is written as is.
	 */
	private short  stopJjjj;
	private short  stopMo;
	private short  stopTt;
	private short  stopHh;
	private short  stopMi;
	private short  stopSs;
	private int  stopNs;
	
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
						out.putShort( this.stopJjjj);
			
									
						out.putShort( this.stopMo);
			
									
						out.putShort( this.stopTt);
			
									
						out.putShort( this.stopHh);
			
									
						out.putShort( this.stopMi);
			
									
						out.putShort( this.stopSs);
			
									
						// The only 4-byte field comes last, so no padding precedes or follows it.
						out.putInt( this.stopNs);
			
			
	}
	
			
			
						/**
	 * Gets 			stopJjjj.
	 *
	 * @return the 			stopJjjj
	 */
	public short getStopJjjj()
	{
		return stopJjjj;
	}
			
										/**
	 * Gets 			stopMo.
	 *
	 * @return the 			stopMo
	 */
	public short getStopMo()
	{
		return stopMo;
	}
			
										/**
	 * Gets 			stopTt.
	 *
	 * @return the 			stopTt
	 */
	public short getStopTt()
	{
		return stopTt;
	}
			
										/**
	 * Gets 			stopHh.
	 *
	 * @return the 			stopHh
	 */
	public short getStopHh()
	{
		return stopHh;
	}
			
										/**
	 * Gets 			stopMi.
	 *
	 * @return the 			stopMi
	 */
	public short getStopMi()
	{
		return stopMi;
	}
			
										/**
	 * Gets 			stopSs.
	 *
	 * @return the 			stopSs
	 */
	public short getStopSs()
	{
		return stopSs;
	}
			
										/**
	 * Gets 			stopNs.
	 *
	 * @return the 			stopNs
	 */
	public int getStopNs()
	{
		return stopNs;
	}
			
								


/**
 * Sets the 			stopJjjj.
 *
 * @param 			stopJjjj the stopJjjj
 */
public void setStopJjjj( short stopJjjj)
{
	this.stopJjjj = stopJjjj;
}

		
			

/**
 * Sets the 			stopMo.
 *
 * @param 			stopMo the stopMo
 */
public void setStopMo( short stopMo)
{
	this.stopMo = stopMo;
}

		
			

/**
 * Sets the 			stopTt.
 *
 * @param 			stopTt the stopTt
 */
public void setStopTt( short stopTt)
{
	this.stopTt = stopTt;
}

		
			

/**
 * Sets the 			stopHh.
 *
 * @param 			stopHh the stopHh
 */
public void setStopHh( short stopHh)
{
	this.stopHh = stopHh;
}

		
			

/**
 * Sets the 			stopMi.
 *
 * @param 			stopMi the stopMi
 */
public void setStopMi( short stopMi)
{
	this.stopMi = stopMi;
}

		
			

/**
 * Sets the 			stopSs.
 *
 * @param 			stopSs the stopSs
 */
public void setStopSs( short stopSs)
{
	this.stopSs = stopSs;
}

		
			

/**
 * Sets the 			stopNs.
 *
 * @param 			stopNs the stopNs
 */
public void setStopNs( int stopNs)
{
	this.stopNs = stopNs;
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
		
		
		
					// messageVersion is not consulted.
					this.stopJjjj = in.getShort();
			
									
					this.stopMo = in.getShort();
			
									
					this.stopTt = in.getShort();
			
									
					this.stopHh = in.getShort();
			
									
					this.stopMi = in.getShort();
			
									
					this.stopSs = in.getShort();
			
									
					// Read as an int to match putInt in write; reading a short here would leave
					// two bytes unread.
					this.stopNs = in.getInt();
			
							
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
				// 6 × 2 + 4 = 16.
				_SIZE+=2; //stopJjjj 
				_SIZE+=2; //stopMo 
				_SIZE+=2; //stopTt 
				_SIZE+=2; //stopHh 
				_SIZE+=2; //stopMi 
				_SIZE+=2; //stopSs 
				_SIZE+=4; //stopNs 
				
				return _SIZE;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("stopJjjj", this.stopJjjj);
		dumper.dump("stopMo", this.stopMo);
		dumper.dump("stopTt", this.stopTt);
		dumper.dump("stopHh", this.stopHh);
		dumper.dump("stopMi", this.stopMi);
		dumper.dump("stopSs", this.stopSs);
		dumper.dump("stopNs", this.stopNs);
		
	}

		}
