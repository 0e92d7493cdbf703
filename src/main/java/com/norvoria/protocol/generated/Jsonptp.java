/*
 * Carries three strings: document, path and mode. Each is written as a null-terminated field
 * capped at 1024 and read back in the same order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsonptp implements Message {
	
	public static final String NAME = "JSONPTP";
	
	private String document;
	private String path;
	private String mode;
	
	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}
	
	public void write(MessageBuffer out) {
		out.putNTString(document, 1024);
		out.putNTString(path, 1024);
		out.putNTString(mode, 1024);
	}
	
	public String getDocument() {
		return document;
	}
	
	public String getPath() {
		return path;
	}
	
	public String getMode() {
		return mode;
	}
	
	public void setDocument(String document) {
		this.document = document;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public void setMode(String mode) {
		this.mode = mode;
	}
	
	public void read(MessageBuffer in) {
		read(1, in);
	}
	
	public void read(int messageVersion, MessageBuffer in) {
		// getNTString takes no limit, so the 1024 caps apply only on the write side.
		document = in.getNTString();
		path = in.getNTString();
		mode = in.getNTString();
	}
	
	public boolean isPrimary() {
		return false;
	}
	
	public String routine() {
		// Returns the text "null", not a null reference; targetQueue matches.
		return "null";
	}
	
	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// Characters plus one terminator per string; for example, "d", "$.a" and "m" give 2 + 4 +
		// 2 = 8. Any null field throws.
		return document.length() + 1 + path.length() + 1 + mode.length() + 1 + 0;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("document", document);
		dumper.dump("path", path);
		dumper.dump("mode", mode);
	}
}
