package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>BIN_PUT:</b> Specifies a file to be stored to the server cache </i>
 */
public class BinPut implements Message {
    /**
     * Must stay equal to the literal returned by getMessageName.
     */
    public static final String NAME = "BIN_PUT";

    // OverwriteYes
    public static final String OVERWRITE_YES = "Y";

    // OverwriteNo
    public static final String OVERWRITE_NO = "N";

    // CacheClient
    public static final String CACHE_TYPE_CLIENT = "C";

    // CacheTask
    public static final String CACHE_TYPE_TASK = "T";

    // ReplaceVarNo
    public static final int REPLACE_VAR_NO = 0;

    // ReplaceVarYes
    public static final int REPLACE_VAR_YES = 1;

    // FileTypeText
    public static final String FILE_TYPE_TEXT = "T";

    // FileTypeBinary (=NON-TEXT)
    public static final String FILE_TYPE_BINARY = "B";
    // reiner Name, also z. B. TASK am Ende
    private String name;

    // Subtyp des Auftrags (optional, darf auch leer sein)
    private String subname;

    // Y/N
    private String overwrite;

    // Distanz zum Inhalt
    private int contentDist;

    // Größe des aktuellen Inhalts
    private int contentLen;

    // Länge des Dateinamens
    private int fileNameLen;

    // Host-Attributtyp (für aktuelle Version)
    private String hostattrtype;

    // Hardwareidentifikation (für aktuelle Version)
    private String hw;

    // Softwareidentifikation (für aktuelle Version)
    private String sw;

    // Art des caches (T bei Tasks, C bei client)
    private String cacheType;

    // fordert dazu auf, den Inhalt vor der Übertragung zu ersetzen
    private Byte replaceVar;

    // Dateityp
    private String fileType;
    /**
     * Written as a 512-byte string at offset 492, after the 1-byte FILLER2.
     */
    private String version;

    // Kurzer Dateiname
    private String fileName;

    // Dateiinhalt
    private byte[] content;

    @Override
	public String getMessageName() { 
		return "BIN_PUT"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * Layout is 1004 fixed bytes, then fileName over fileNameLen bytes, then content over
	 * contentLen bytes. Both lengths are taken from the fields as set and are not derived from
	 * fileName or content here, so callers must set them to match. read and size() rely on the
	 * same order and widths.
	 */
	@Override
	public void write(MessageBuffer out) {
		// name
		out.putString(this.name, 200);

		// subname
		out.putString(this.subname, 200);

		// overwrite
		out.putString(this.overwrite, 1);

		// FILLER1
		out.skip(3);

		// Remembers where the contentDist slot begins, at offset 404 after 200+200+1+3 bytes.
		// putDistance later refers back to this slot once the writer reaches the start of the
		// content.
		int contentDistPos = out.position();
		// contentDist
		out.putInt(this.contentDist);

		// contentLen
		out.putInt(this.contentLen);

		// fileNameLen
		out.putInt(this.fileNameLen);

		// hostattrtype
		out.putString(this.hostattrtype, 8);

		// hw
		out.putString(this.hw, 32);

		// sw
		out.putString(this.sw, 32);

		// cacheType
		out.putString(this.cacheType, 1);

		// replaceVar
		out.putByte(this.replaceVar);

		// fileType
		out.putString(this.fileType, 1);

		// FILLER2
		out.skip(1);

		// version
		out.putString(this.version, 512);

		// fileName
		out.putString(this.fileName, this.fileNameLen);

		// The distance is applied only when there is content. With contentLen 0 the slot keeps the
		// contentDist value the caller set. This call must stay directly before putBinary, because
		// the reader locates the content through contentDist rather than by its position in the
		// stream.
		if (this.contentLen != 0) {
			out.putDistance(contentDistPos);
		}

		// content
		out.putBinary(this.content, this.contentLen);
	}

	/**
     * reiner Name, also z. B. TASK am Ende
     */
	public String getName() { 
		return this.name; 
	}

	/**
     * Subtyp des Auftrags (optional, darf auch leer sein)
     */
	public String getSubname() { 
		return this.subname; 
	}

	/**
     * Y/N
     */
	public String getOverwrite() { 
		return this.overwrite; 
	}

	/**
     * Distanz zum Inhalt
     */
	public int getContentDist() { 
		return this.contentDist; 
	}

	/**
     * Größe des aktuellen Inhalts
     */
	public int getContentLen() { 
		return this.contentLen; 
	}

	/**
     * Länge des Dateinamens
     */
	public int getFileNameLen() { 
		return this.fileNameLen; 
	}

	/**
     * Host-Attributtyp (für aktuelle Version)
     */
	public String getHostattrtype() { 
		return this.hostattrtype; 
	}

	/**
     * Hardwareidentifikation (für aktuelle Version)
     */
	public String getHw() { 
		return this.hw; 
	}

	/**
     * Softwareidentifikation (für aktuelle Version)
     */
	public String getSw() { 
		return this.sw; 
	}

	/**
     * Art des caches (T bei Tasks, C bei client)
     */
	public String getCacheType() { 
		return this.cacheType; 
	}

	/**
     * fordert dazu auf, den Inhalt vor der Übertragung zu ersetzen
     */
	public Byte getReplaceVar() { 
		return this.replaceVar; 
	}

	/**
     * Dateityp
     */
	public String getFileType() { 
		return this.fileType; 
	}

	public String getVersion() { 
		return this.version; 
	}

	/**
     * Kurzer Dateiname
     */
	public String getFileName() { 
		return this.fileName; 
	}

	/**
     * Dateiinhalt
     */
	public byte[] getContent() { 
		return this.content; 
	}

	/**
     * reiner Name, also z. B. TASK am Ende
     */
	public void setName(String name) { 
		this.name = name; 
	}

	/**
     * Subtyp des Auftrags (optional, darf auch leer sein)
     */
	public void setSubname(String subname) { 
		this.subname = subname; 
	}

	/**
     * Y/N
     */
	public void setOverwrite(String overwrite) { 
		this.overwrite = overwrite; 
	}

	/**
     * Distanz zum Inhalt
     */
	public void setContentDist(int contentDist) { 
		this.contentDist = contentDist; 
	}

	/**
     * Größe des aktuellen Inhalts
     */
	public void setContentLen(int contentLen) { 
		this.contentLen = contentLen; 
	}

	/**
     * Länge des Dateinamens
     */
	public void setFileNameLen(int fileNameLen) { 
		this.fileNameLen = fileNameLen; 
	}

	/**
     * Host-Attributtyp (für aktuelle Version)
     */
	public void setHostattrtype(String hostattrtype) { 
		this.hostattrtype = hostattrtype; 
	}

	/**
     * Hardwareidentifikation (für aktuelle Version)
     */
	public void setHw(String hw) { 
		this.hw = hw; 
	}

	/**
     * Softwareidentifikation (für aktuelle Version)
     */
	public void setSw(String sw) { 
		this.sw = sw; 
	}

	/**
     * Art des caches (T bei Tasks, C bei client)
     */
	public void setCacheType(String cacheType) { 
		this.cacheType = cacheType; 
	}

	/**
     * fordert dazu auf, den Inhalt vor der Übertragung zu ersetzen
     */
	public void setReplaceVar(Byte replaceVar) { 
		this.replaceVar = replaceVar; 
	}

	/**
     * Dateityp
     */
	public void setFileType(String fileType) { 
		this.fileType = fileType; 
	}

	public void setVersion(String version) { 
		this.version = version; 
	}

	/**
     * Kurzer Dateiname
     */
	public void setFileName(String fileName) { 
		this.fileName = fileName; 
	}

	/**
     * Dateiinhalt
     */
	public void setContent(byte[] content) { 
		this.content = content; 
	}

	@Override
	public void read(MessageBuffer in) {
		// Delegates with version 1; read(int, MessageBuffer) ignores the version.
		read(1, in);
	}

	/**
	 * fileNameLen must be read before fileName, because it gives that field's width. content is
	 * fetched at offset contentDist with length contentLen, not at the current read position.
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// name
		this.name = in.getString(200);

		// subname
		this.subname = in.getString(200);

		// overwrite
		this.overwrite = in.getString(1);

		// FILLER1
		in.skip(3);

		// contentDist
		this.contentDist = in.getInt();

		// contentLen
		this.contentLen = in.getInt();

		// fileNameLen
		this.fileNameLen = in.getInt();

		// hostattrtype
		this.hostattrtype = in.getString(8);

		// hw
		this.hw = in.getString(32);

		// sw
		this.sw = in.getString(32);

		// cacheType
		this.cacheType = in.getString(1);

		// replaceVar
		this.replaceVar = in.getByte();

		// fileType
		this.fileType = in.getString(1);

		// FILLER2
		in.skip(1);

		// version
		this.version = in.getString(512);

		// fileName
		this.fileName = in.getString(this.fileNameLen);

		// content
		this.content = in.getBinary(this.contentDist, this.contentLen);
	}

	@Override
	public boolean isPrimary() { 
		return false; 
	}

	@Override
	public String routine() { 
		// Same routine as BinGet.
		return "UCVAREXR"; 
	}

	@Override
	public String targetQueue() { 
		return "null"; 
	}

	@Override
	public int size() {
		// The fixed part is 200+200+1+3+4+4+4+8+32+32+1+1+1+1+512 = 1004. For example, fileNameLen
		// 12 and contentLen 100 give 1116.
		return 1004 + this.fileNameLen + this.contentLen;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// name
		dumper.dump("name", this.name);

		// subname
		dumper.dump("subname", this.subname);

		// overwrite
		dumper.dump("overwrite", this.overwrite);

		// contentDist
		dumper.dump("contentDist", this.contentDist);

		// contentLen
		dumper.dump("contentLen", this.contentLen);

		// fileNameLen
		dumper.dump("fileNameLen", this.fileNameLen);

		// hostattrtype
		dumper.dump("hostattrtype", this.hostattrtype);

		// hw
		dumper.dump("hw", this.hw);

		// sw
		dumper.dump("sw", this.sw);

		// cacheType
		dumper.dump("cacheType", this.cacheType);

		// replaceVar
		dumper.dump("replaceVar", this.replaceVar);

		// fileType
		dumper.dump("fileType", this.fileType);

		// version
		dumper.dump("version", this.version);

		// fileName
		dumper.dump("fileName", this.fileName);

		// content
		dumper.dump("content", this.content);
	}
}
