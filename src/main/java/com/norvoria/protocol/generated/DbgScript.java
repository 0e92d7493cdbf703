/*
 * Holds one script line of a debug table as three null-terminated strings: a name, the line number
 * kept as text, and the line itself. write passes limits of 200, 8 and 1024 for them, while read
 * takes each string with no limit. size counts only the characters actually held.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class DbgScript implements Message {
	
	public static final String NAME = "DBG_SCRIPT";
	
	private String name;
	private String lineNr;
	private String line;
	
	public String getMessageName() {
		return "DBG_SCRIPT";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putNTString(name, 200);
		out.putNTString(lineNr, 8);
		out.putNTString(line, 1024);
	}

	
	public String getName() {
		return name;
	}

	
	public String getLineNr() {
		return lineNr;
	}

	
	public String getLine() {
		return line;
	}

	
	public void setName(String name) {
		this.name = name;
	}

	
	public void setLineNr(String lineNr) {
		this.lineNr = lineNr;
	}

	
	public void setLine(String line) {
		this.line = line;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		name = in.getNTString();
		lineNr = in.getNTString();
		line = in.getNTString();
	}
	
	public boolean isPrimary() {
		return false;
	}

	public String routine() {
		return "null";
	}

	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// Each string's characters plus one per string; name "a", lineNr "12" and line "x=1" give
		// 3 + 1 + 2 + 3 = 9. All three must be non-null, since length() is called on each.
		return 3 + name.length() + lineNr.length() + line.length();
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("name", name);
		dumper.dump("lineNr", lineNr);
		dumper.dump("line", line);
	}
	
}
