/*
 * Serializes and parses FT_FILE: an id and a count followed by that many FtFileg path and filename
 * entries, back to back. read builds the entries one at a time and passes its message version down
 * to each one. size adds 8 to the sum of the entry sizes.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtFile implements Message {

	public static final String NAME = "FT_FILE";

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
		out.putInt(ahIdnr);
		out.putInt(fileanz);
		// All of files is written while fileanz goes out as the count, so the two must agree for
		// read to recover the same list.
		for (int i = 0; i < files.length; i++) {
			files[i].write(out);
		}
	}
	
	private int ahIdnr;
	public int getAhIdnr() {return ahIdnr;}
	
	private int fileanz;
	public int getFileanz() {return fileanz;}
	
	private FtFileg[] files = new FtFileg[0];
	public FtFileg[] getFiles() {return files;}
	
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}
	
	public void setFileanz(int fileanz) {
		this.fileanz = fileanz;
	}
	
	public void setFiles(FtFileg[] files) {
		this.files = files;
	}
	
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		fileanz = in.getInt();
		// A negative count is rejected before any entry is read, and zero yields an empty array.
		if (fileanz < 0) {
			throw new IllegalArgumentException("Invalid number of files: " + fileanz);
		}
		List<FtFileg> entries = new ArrayList<FtFileg>();
		for (int i = 0; i < fileanz; i++) {
			FtFileg entry = new FtFileg();
			entry.read(messageVersion, in);
			entries.add(entry);
		}
		files = entries.toArray(new FtFileg[entries.size()]);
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
		// 8 covers the four-byte ahIdnr and the four-byte fileanz.
		return sizeOfFiles() + 8;
	}
	
	private int sizeOfFiles() {
		int size = 0;
		// files is indexed up to fileanz, so it needs at least fileanz elements here.
		for (int i = 0; i < fileanz; i++) {
			size += files[i].size();
		}
		return size;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("fileanz", fileanz);
		dumper.dump("files", files);
	}

}
