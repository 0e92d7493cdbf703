/*
 * Carries a document string and a path string. Each is written as a null-terminated field capped
 * at 1024 and read back in the same order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsoncnt implements Message {
	
	public static final String NAME = "JSONCNT";
	
	private String document;
	private String path;
	
	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}
	
	public void write(MessageBuffer out) {
		out.putNTString(document, 1024);
		out.putNTString(path, 1024);
	}
	
	public String getDocument() {
		return document;
	}
	
	public String getPath() {
		return path;
	}
	
	public void setDocument(String document) {
		this.document = document;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public void read(MessageBuffer in) {
		read(1, in);
	}
	
	public void read(int messageVersion, MessageBuffer in) {
		document = in.getNTString();
		path = in.getNTString();
	}
	
	public boolean isPrimary() {
		return false;
	}
	
	public String routine() {
		// Returns the text "null", not a null reference; targetQueue too.
		return "null";
	}
	
	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// Characters plus one terminator per string; for example, "d" and "$.a" give 2 + 4 = 6.
		// Both fields must be non-null.
		return document.length() + 1 + path.length() + 1 + 0;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("document", document);
		dumper.dump("path", path);
	}
}
