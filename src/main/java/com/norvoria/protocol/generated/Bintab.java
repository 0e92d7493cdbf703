/*
 * Carries one cache entry as a fixed-layout record: three fixed-width name fields, a nested
 * Timestamp that encodes itself, a one-character cache type and seven padding bytes. write and
 * read walk the fields in the same order, so a change to one must be made to the other, and size
 * must follow any change of width. The single Timestamp instance is shared by write, read, size
 * and dump.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>BINTAB:</b> Cachestruktur eines Eintrags </i>
 */
public class Bintab implements Message {
    public static final String NAME = "BINTAB";

    // CacheClient
    public static final String CACHE_TYPE_CLIENT = "C";

    // CacheTask
    public static final String CACHE_TYPE_TASK = "T";
    private String objectName;
    private String resourceName;
    private String fileName;
    /**
     * Created up front because read fills this object in place instead of replacing it; after
     * setModDate(null), write, read and size would throw a NullPointerException.
     */
    private Timestamp modDate = new Timestamp();

    // Art des caches (T bei Tasks, C bei client)
    private String cacheType;

    @Override
	public String getMessageName() { 
		return "BINTAB"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * The order is objectName, resourceName, fileName, modDate, cacheType and then seven skipped
	 * bytes that pad the one-byte cache type to eight; read consumes them in exactly this order.
	 */
	@Override
	public void write(MessageBuffer out) {
		// objectName
		out.putString(this.objectName, 200);

		// resourceName
		out.putString(this.resourceName, 200);

		// fileName
		out.putString(this.fileName, 512);

		// modDate
		this.modDate.write(out);

		// cacheType
		out.putString(this.cacheType, 1);

		// FILLER1
		out.skip(7);
	}

	public String getObjectName() { 
		return this.objectName; 
	}

	public String getResourceName() { 
		return this.resourceName; 
	}

	public String getFileName() { 
		return this.fileName; 
	}

	public Timestamp getModDate() { 
		return this.modDate; 
	}

	/**
     * Art des caches (T bei Tasks, C bei client)
     */
	public String getCacheType() { 
		return this.cacheType; 
	}

	public void setObjectName(String objectName) { 
		this.objectName = objectName; 
	}

	public void setResourceName(String resourceName) { 
		this.resourceName = resourceName; 
	}

	public void setFileName(String fileName) { 
		this.fileName = fileName; 
	}

	public void setModDate(Timestamp modDate) { 
		this.modDate = modDate; 
	}

	/**
     * Art des caches (T bei Tasks, C bei client)
     */
	public void setCacheType(String cacheType) { 
		this.cacheType = cacheType; 
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	/**
	 * Passes messageVersion on to Timestamp.read so the nested field decodes by the same version;
	 * read(in) above always supplies 1.
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// objectName
		this.objectName = in.getString(200);

		// resourceName
		this.resourceName = in.getString(200);

		// fileName
		this.fileName = in.getString(512);

		// modDate
		this.modDate.read(messageVersion, in);

		// cacheType
		this.cacheType = in.getString(1);

		// FILLER1
		in.skip(7);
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
		// The fixed part is 200 + 200 + 512 + 1 + 7 = 920 bytes, and the Timestamp adds its own
		// size on top.
		return 920 + this.modDate.size();
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// objectName
		dumper.dump("objectName", this.objectName);

		// resourceName
		dumper.dump("resourceName", this.resourceName);

		// fileName
		dumper.dump("fileName", this.fileName);

		// modDate
		dumper.dump("modDate", this.modDate);

		// cacheType
		dumper.dump("cacheType", this.cacheType);
	}
}
