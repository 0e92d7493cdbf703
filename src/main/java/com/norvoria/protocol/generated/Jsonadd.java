/*
 * Carries five strings: document, parent path, value, key index and cast. write sends each as a
 * null-terminated field capped at 1024, and read takes them back with getNTString in the same
 * order. size assumes every field is non-null.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsonadd implements Message {
	
	public static final String NAME = "JSONADD";
	
	private String document;
	private String parentPath;
	private String value;
	private String keyIndex;
	private String cast;
	
	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}
	
	public void write(MessageBuffer out) {
		out.putNTString(document, 1024);
		out.putNTString(parentPath, 1024);
		out.putNTString(value, 1024);
		out.putNTString(keyIndex, 1024);
		out.putNTString(cast, 1024);
	}
	
	public String getDocument() {
		return document;
	}
	
	public String getParentPath() {
		return parentPath;
	}
	
	public String getValue() {
		return value;
	}
	
	public String getKeyIndex() {
		return keyIndex;
	}
	
	public String getCast() {
		return cast;
	}
	
	public void setDocument(String document) {
		this.document = document;
	}
	
	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public void setKeyIndex(String keyIndex) {
		this.keyIndex = keyIndex;
	}
	
	public void setCast(String cast) {
		this.cast = cast;
	}
	
	public void read(MessageBuffer in) {
		read(1, in);
	}
	
	/**
	 * getNTString takes no limit, so the 1024 caps apply only when writing.
	 */
	public void read(int messageVersion, MessageBuffer in) {
		document = in.getNTString();
		parentPath = in.getNTString();
		value = in.getNTString();
		keyIndex = in.getNTString();
		cast = in.getNTString();
	}
	
	public boolean isPrimary() {
		return false;
	}
	
	public String routine() {
		// The text "null" is returned, not a null reference; targetQueue matches.
		return "null";
	}
	
	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// Characters of each string plus one terminator apiece. For example, "a.json", "/", "x",
		// "0" and "" give 7 + 2 + 2 + 2 + 1 = 14. A null field makes length() throw.
		return document.length() + 1 + parentPath.length() + 1 + value.length() + 1 + keyIndex.length() + 1 + cast.length() + 1 + 0;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("document", document);
		dumper.dump("parentPath", parentPath);
		dumper.dump("value", value);
		dumper.dump("keyIndex", keyIndex);
		dumper.dump("cast", cast);
	}
}
