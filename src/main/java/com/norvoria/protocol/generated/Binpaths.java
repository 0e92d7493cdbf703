package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>BINPATHS:</b> Vorgabe der im Server gewünschten Namen zur Ablage
                        in Filecaches der Auftragsklassen bzw. für den Clientcache </i>
 */
public class Binpaths implements Message {
    /**
     * Must stay equal to the literal returned by getMessageName.
     */
    public static final String NAME = "BINPATHS";

    // Angeforderter Name für Cache im Agent
    private String taskCachePath;

    // Angeforderter Name für Cache im Client
    private String clientCachePath;

    @Override
	public String getMessageName() { 
		return "BINPATHS"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * Two fixed 512-byte slots, with the task cache path first. read takes them in the same order,
	 * so swapping them here would swap the paths on the other side.
	 */
	@Override
	public void write(MessageBuffer out) {
		// taskCachePath
		out.putString(this.taskCachePath, 512);

		// clientCachePath
		out.putString(this.clientCachePath, 512);
	}

	/**
     * Angeforderter Name für Cache im Agent
     */
	public String getTaskCachePath() { 
		return this.taskCachePath; 
	}

	/**
     * Angeforderter Name für Cache im Client
     */
	public String getClientCachePath() { 
		return this.clientCachePath; 
	}

	/**
     * Angeforderter Name für Cache im Agent
     */
	public void setTaskCachePath(String taskCachePath) { 
		this.taskCachePath = taskCachePath; 
	}

	/**
     * Angeforderter Name für Cache im Client
     */
	public void setClientCachePath(String clientCachePath) { 
		this.clientCachePath = clientCachePath; 
	}

	@Override
	public void read(MessageBuffer in) {
		// Delegates with version 1, which decoding ignores.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// taskCachePath
		this.taskCachePath = in.getString(512);

		// clientCachePath
		this.clientCachePath = in.getString(512);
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
	public int size() {
		// 512 taskCachePath + 512 clientCachePath = 1024.
		return 1024;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// taskCachePath
		dumper.dump("taskCachePath", this.taskCachePath);

		// clientCachePath
		dumper.dump("clientCachePath", this.clientCachePath);
	}
}
