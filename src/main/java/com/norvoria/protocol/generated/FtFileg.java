/*
 * Serializes and parses FT_FILEG, one entry holding a path and a filename, each written as a
 * terminated string, with size derived from the two text lengths.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtFileg implements Message {

	public static final String NAME = "FT_FILEG";

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putNTString(path, 255);
		out.putNTString(filename, 255);
	}
	
	private String path;
	public String getPath() {return path;}
	
	private String filename;
	public String getFilename() {return filename;}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		path = in.getNTString();
		filename = in.getNTString();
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
		// Each string counts its characters plus one terminator, so path "in" and filename "a.txt"
		// give 2 + 1 + 5 + 1 = 9; a null path or filename throws NullPointerException here.
		return path.length() + 1 + filename.length() + 1 + 0;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("path", path);
		dumper.dump("filename", filename);
	}

}
