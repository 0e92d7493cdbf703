package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageDumper;

/**
 * Flag area of single bytes and one-character strings, 16 bytes in all. Read and write walk the
 * same field order and padding.
 */
public class ElByteArea implements Message{

	
	public final static String NAME = "EL_BYTE_AREA";
	

			
								/**
								 * STOP/GO and UNDEFINED/DEFINED share the values 0 and 1, so a raw
								 * byte alone does not tell which pair was meant.
								 */
								public static final int STOP = 0;
		
		public static final int GO = 1;
			
									
		public static final int UNDEFINED = 0;
		
		public static final int DEFINED = 1;
			
	 				
						/**
						 * Y/N pairs for the one-character string fields, which are written and
						 * read with width 1 below.
						 */
						public static final String OBJECT_AUDIT_Y = "Y";
									
							public static final String OBJECT_AUDIT_N = "N";
										 				
						public static final String SEARCH_SCRIPT_Y = "Y";
									
							public static final String SEARCH_SCRIPT_N = "N";
										 				
						public static final String OBJ_CREATE_OX_Y = "Y";
									
							public static final String OBJ_CREATE_OX_N = "N";
										 				
						public static final String WAIT_STATE_QUE_Y = "Y";
									
							public static final String WAIT_STATE_QUE_N = "N";
										 				
						public static final String VAR_ERR_REPL_YES = "Y";
									
							public static final String VAR_ERR_REPL_NO = "N";
										 				
						public static final String DEPL_CLIENT_YES = "Y";
									
							public static final String DEPL_CLIENT_NO = "N";
										 				
						public static final String ERT_ADAPTIVE_YES = "Y";
									
							public static final String ERT_ADAPTIVE_NO = "N";
										 				
						public static final String KDC_FORCED_YES = "Y";
									
							public static final String KDC_FORCED_NO = "N";
										 				
						public static final String DEACT_FAULT_YES = "Y";
									
							public static final String DEACT_FAULT_NO = "N";
										
			
									
		/**
		 * Constants named for wfComplAccl, which travels as a single byte.
		 */
		public static final int WF_COMPL_ACCL_NO = 0;
		
		public static final int WF_COMPL_ACCL_ABS = 1;
			
	

	/**
	 * Boxed Byte, so the field is null until it is set or read.
	 */
	private Byte  systemFlag;
	private Byte  flag;
	/**
	 * Each String below is written and read with width 1 and counted as 1 byte in size().
	 */
	private String  versionMngmnt;
	private String  xreportOutput;
	private String  objectAudit;
	private String  searchScript4u;
	private String  objCreateOx;
	private String  waitStateQue;
	private String  varErrRepl;
	private String  deplClient;
	private String  ertAdaptive;
	private String  kdcForced;
	private String  deactFault;
	private Byte  wfComplAccl;
	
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
			
						// Field order here is the wire order; read must list the same fields in
						// the same sequence.
						out.putByte( this.systemFlag);
			
									
						out.putByte( this.flag);
			
									
						// Width 1 must equal the getString(1) in read and the 1 counted in size().
						out.putString( this.versionMngmnt, 1);
			
									
						out.putString( this.xreportOutput, 1);
			
									
						out.putString( this.objectAudit, 1);
			
									
						out.putString( this.searchScript4u, 1);
			
									
						out.putString( this.objCreateOx, 1);
			
									
						out.putString( this.waitStateQue, 1);
			
									
						out.putString( this.varErrRepl, 1);
			
									
						out.putString( this.deplClient, 1);
			
									
						out.putString( this.ertAdaptive, 1);
			
									
						out.putString( this.kdcForced, 1);
			
									
						out.putString( this.deactFault, 1);
			
									
						// This is the fourteenth data byte; with the 2 padding bytes below, the
						// area reaches 16.
						out.putByte( this.wfComplAccl);
			
									// Two padding bytes; read skips the same two. Dropping either
									// side shifts every area that follows in El.
									out.skip(2);
			
			
	}
	
			
			
						/**
	 * Gets 			systemFlag.
	 *
	 * @return the 			systemFlag
	 */
	public Byte getSystemFlag()
	{
		return systemFlag;
	}
			
										/**
	 * Gets 			flag.
	 *
	 * @return the 			flag
	 */
	public Byte getFlag()
	{
		return flag;
	}
			
										/**
	 * Gets 			versionMngmnt.
	 *
	 * @return the 			versionMngmnt
	 */
	public String getVersionMngmnt()
	{
		return versionMngmnt;
	}
			
										/**
	 * Gets 			xreportOutput.
	 *
	 * @return the 			xreportOutput
	 */
	public String getXreportOutput()
	{
		return xreportOutput;
	}
			
										/**
	 * Gets 			objectAudit.
	 *
	 * @return the 			objectAudit
	 */
	public String getObjectAudit()
	{
		return objectAudit;
	}
			
										/**
	 * Gets 			searchScript4u.
	 *
	 * @return the 			searchScript4u
	 */
	public String getSearchScript4u()
	{
		return searchScript4u;
	}
			
										/**
	 * Gets 			objCreateOx.
	 *
	 * @return the 			objCreateOx
	 */
	public String getObjCreateOx()
	{
		return objCreateOx;
	}
			
										/**
	 * Gets 			waitStateQue.
	 *
	 * @return the 			waitStateQue
	 */
	public String getWaitStateQue()
	{
		return waitStateQue;
	}
			
										/**
	 * Gets 			varErrRepl.
	 *
	 * @return the 			varErrRepl
	 */
	public String getVarErrRepl()
	{
		return varErrRepl;
	}
			
										/**
	 * Gets 			deplClient.
	 *
	 * @return the 			deplClient
	 */
	public String getDeplClient()
	{
		return deplClient;
	}
			
										/**
	 * Gets 			ertAdaptive.
	 *
	 * @return the 			ertAdaptive
	 */
	public String getErtAdaptive()
	{
		return ertAdaptive;
	}
			
										/**
	 * Gets 			kdcForced.
	 *
	 * @return the 			kdcForced
	 */
	public String getKdcForced()
	{
		return kdcForced;
	}
			
										/**
	 * Gets 			deactFault.
	 *
	 * @return the 			deactFault
	 */
	public String getDeactFault()
	{
		return deactFault;
	}
			
										/**
	 * Gets 			wfComplAccl.
	 *
	 * @return the 			wfComplAccl
	 */
	public Byte getWfComplAccl()
	{
		return wfComplAccl;
	}
			
								


/**
 * Sets the 			systemFlag.
 *
 * @param 			systemFlag the systemFlag
 */
public void setSystemFlag( Byte systemFlag)
{
	this.systemFlag = systemFlag;
}

		
			

/**
 * Sets the 			flag.
 *
 * @param 			flag the flag
 */
public void setFlag( Byte flag)
{
	this.flag = flag;
}

		
			

/**
 * Sets the 			versionMngmnt.
 *
 * @param 			versionMngmnt the versionMngmnt
 */
public void setVersionMngmnt( String versionMngmnt)
{
	this.versionMngmnt = versionMngmnt;
}

		
			

/**
 * Sets the 			xreportOutput.
 *
 * @param 			xreportOutput the xreportOutput
 */
public void setXreportOutput( String xreportOutput)
{
	this.xreportOutput = xreportOutput;
}

		
			

/**
 * Sets the 			objectAudit.
 *
 * @param 			objectAudit the objectAudit
 */
public void setObjectAudit( String objectAudit)
{
	this.objectAudit = objectAudit;
}

		
			

/**
 * Sets the 			searchScript4u.
 *
 * @param 			searchScript4u the searchScript4u
 */
public void setSearchScript4u( String searchScript4u)
{
	this.searchScript4u = searchScript4u;
}

		
			

/**
 * Sets the 			objCreateOx.
 *
 * @param 			objCreateOx the objCreateOx
 */
public void setObjCreateOx( String objCreateOx)
{
	this.objCreateOx = objCreateOx;
}

		
			

/**
 * Sets the 			waitStateQue.
 *
 * @param 			waitStateQue the waitStateQue
 */
public void setWaitStateQue( String waitStateQue)
{
	this.waitStateQue = waitStateQue;
}

		
			

/**
 * Sets the 			varErrRepl.
 *
 * @param 			varErrRepl the varErrRepl
 */
public void setVarErrRepl( String varErrRepl)
{
	this.varErrRepl = varErrRepl;
}

		
			

/**
 * Sets the 			deplClient.
 *
 * @param 			deplClient the deplClient
 */
public void setDeplClient( String deplClient)
{
	this.deplClient = deplClient;
}

		
			

/**
 * Sets the 			ertAdaptive.
 *
 * @param 			ertAdaptive the ertAdaptive
 */
public void setErtAdaptive( String ertAdaptive)
{
	this.ertAdaptive = ertAdaptive;
}

		
			

/**
 * Sets the 			kdcForced.
 *
 * @param 			kdcForced the kdcForced
 */
public void setKdcForced( String kdcForced)
{
	this.kdcForced = kdcForced;
}

		
			

/**
 * Sets the 			deactFault.
 *
 * @param 			deactFault the deactFault
 */
public void setDeactFault( String deactFault)
{
	this.deactFault = deactFault;
}

		
			

/**
 * Sets the 			wfComplAccl.
 *
 * @param 			wfComplAccl the wfComplAccl
 */
public void setWfComplAccl( Byte wfComplAccl)
{
	this.wfComplAccl = wfComplAccl;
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
		
		
		
					// The messageVersion argument is not consulted; every version reads the same
					// layout.
					this.systemFlag = in.getByte();
			
									
					this.flag = in.getByte();
			
									
					this.versionMngmnt = in.getString(1);
			
									
					this.xreportOutput = in.getString(1);
			
									
					this.objectAudit = in.getString(1);
			
									
					this.searchScript4u = in.getString(1);
			
									
					this.objCreateOx = in.getString(1);
			
									
					this.waitStateQue = in.getString(1);
			
									
					this.varErrRepl = in.getString(1);
			
									
					this.deplClient = in.getString(1);
			
									
					this.ertAdaptive = in.getString(1);
			
									
					this.kdcForced = in.getString(1);
			
									
					this.deactFault = in.getString(1);
			
									
					this.wfComplAccl = in.getByte();
			
									// Must mirror out.skip(2) in write so the next area starts at
									// the right offset.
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
				// 1 + 1 + 11 strings of 1 + 1 + 2 padding = 16 bytes.
				_SIZE+=1; //systemFlag 
				_SIZE+=1; //flag 
				_SIZE+=1; //versionMngmnt 
				_SIZE+=1; //xreportOutput 
				_SIZE+=1; //objectAudit 
				_SIZE+=1; //searchScript4u 
				_SIZE+=1; //objCreateOx 
				_SIZE+=1; //waitStateQue 
				_SIZE+=1; //varErrRepl 
				_SIZE+=1; //deplClient 
				_SIZE+=1; //ertAdaptive 
				_SIZE+=1; //kdcForced 
				_SIZE+=1; //deactFault 
				_SIZE+=1; //wfComplAccl 
				_SIZE+=2; //padding 
				
				return _SIZE;
	}

	@Override
	public void dump(MessageDumper dumper) {
		// Padding is not dumped, so the dump lists 14 entries for 16 bytes.
		dumper.dump("systemFlag", this.systemFlag);
		dumper.dump("flag", this.flag);
		dumper.dump("versionMngmnt", this.versionMngmnt);
		dumper.dump("xreportOutput", this.xreportOutput);
		dumper.dump("objectAudit", this.objectAudit);
		dumper.dump("searchScript4u", this.searchScript4u);
		dumper.dump("objCreateOx", this.objCreateOx);
		dumper.dump("waitStateQue", this.waitStateQue);
		dumper.dump("varErrRepl", this.varErrRepl);
		dumper.dump("deplClient", this.deplClient);
		dumper.dump("ertAdaptive", this.ertAdaptive);
		dumper.dump("kdcForced", this.kdcForced);
		dumper.dump("deactFault", this.deactFault);
		dumper.dump("wfComplAccl", this.wfComplAccl);
		
	}

		}
