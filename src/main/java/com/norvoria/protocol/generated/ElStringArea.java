package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageDumper;

/**
 * Five fixed-width strings: 32 + 8 + 8 + 64 + 200 = 312 bytes.
 */
public class ElStringArea implements Message{

	
	public final static String NAME = "EL_STRING_AREA";
	

	private String  aliasSpecChars;
	private String  tz;
	private String  verMngmntSuf;
	private String  pwdDefault;
	private String  sendMailDef;
	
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
			
						// Each width must match the getString width in read and the count in
						// size(); a mismatch shifts every later field.
						out.putString( this.aliasSpecChars, 32);
			
									
						out.putString( this.tz, 8);
			
									
						out.putString( this.verMngmntSuf, 8);
			
									
						out.putString( this.pwdDefault, 64);
			
									
						out.putString( this.sendMailDef, 200);
			
			
	}
	
			
			
						/**
	 * Gets 			aliasSpecChars.
	 *
	 * @return the 			aliasSpecChars
	 */
	public String getAliasSpecChars()
	{
		return aliasSpecChars;
	}
			
										/**
	 * Gets 			tz.
	 *
	 * @return the 			tz
	 */
	public String getTz()
	{
		return tz;
	}
			
										/**
	 * Gets 			verMngmntSuf.
	 *
	 * @return the 			verMngmntSuf
	 */
	public String getVerMngmntSuf()
	{
		return verMngmntSuf;
	}
			
										/**
	 * Gets 			pwdDefault.
	 *
	 * @return the 			pwdDefault
	 */
	public String getPwdDefault()
	{
		return pwdDefault;
	}
			
										/**
	 * Gets 			sendMailDef.
	 *
	 * @return the 			sendMailDef
	 */
	public String getSendMailDef()
	{
		return sendMailDef;
	}
			
								


/**
 * Sets the 			aliasSpecChars.
 *
 * @param 			aliasSpecChars the aliasSpecChars
 */
public void setAliasSpecChars( String aliasSpecChars)
{
	this.aliasSpecChars = aliasSpecChars;
}

		
			

/**
 * Sets the 			tz.
 *
 * @param 			tz the tz
 */
public void setTz( String tz)
{
	this.tz = tz;
}

		
			

/**
 * Sets the 			verMngmntSuf.
 *
 * @param 			verMngmntSuf the verMngmntSuf
 */
public void setVerMngmntSuf( String verMngmntSuf)
{
	this.verMngmntSuf = verMngmntSuf;
}

		
			

/**
 * Sets the 			pwdDefault.
 *
 * @param 			pwdDefault the pwdDefault
 */
public void setPwdDefault( String pwdDefault)
{
	this.pwdDefault = pwdDefault;
}

		
			

/**
 * Sets the 			sendMailDef.
 *
 * @param 			sendMailDef the sendMailDef
 */
public void setSendMailDef( String sendMailDef)
{
	this.sendMailDef = sendMailDef;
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
		
		
		
					// messageVersion is not consulted; every version reads these widths.
					this.aliasSpecChars = in.getString(32);
			
									
					this.tz = in.getString(8);
			
									
					this.verMngmntSuf = in.getString(8);
			
									
					this.pwdDefault = in.getString(64);
			
									
					this.sendMailDef = in.getString(200);
			
							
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
				// Widths count fixed slots, not the length of the current value, so the size is
				// 312 whatever the strings hold.
				_SIZE+=32; //aliasSpecChars 
				_SIZE+=8; //tz 
				_SIZE+=8; //verMngmntSuf 
				_SIZE+=64; //pwdDefault 
				_SIZE+=200; //sendMailDef 
				
				return _SIZE;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("aliasSpecChars", this.aliasSpecChars);
		dumper.dump("tz", this.tz);
		dumper.dump("verMngmntSuf", this.verMngmntSuf);
		dumper.dump("pwdDefault", this.pwdDefault);
		dumper.dump("sendMailDef", this.sendMailDef);
		
	}

		}
