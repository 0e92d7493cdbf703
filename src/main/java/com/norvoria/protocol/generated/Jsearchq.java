/*
 * Carries a name and a variable-length list of ObjListStruct entries. The name goes out as a
 * 200-character field, followed by an entry count and an offset slot, then the entries themselves.
 * write records the offset slot's position and, when entries exist, passes it to putDistance. read
 * decodes the header, jumps to the stored offset, decodes exactly the given number of entries and
 * then resets the buffer position.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsearchq implements Message {
	
	public static final String NAME = "JSEARCHQ";
	
	private String origname;
	/**
	 * Number of entries on the wire. read builds reflist with exactly this many, and sizeOfReflist
	 * indexes reflist up to this count, so it must not exceed reflist.length.
	 */
	private int reflistEntries;
	/**
	 * Offset of the first entry, counted from the start of the message; read jumps there with
	 * setPositionRelativeToStart.
	 */
	private int reflistDist;
	/**
	 * Starts as an empty array so write's loop has something to walk before any set or read.
	 */
	private ObjListStruct[] reflist = new ObjListStruct[0];
	
	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}
	
	public void write(MessageBuffer out) {
		out.putString(origname, 200);
		out.putInt(reflistEntries);
		// The slot's position is taken before its value is written, so putDistance can refer back
		// to this exact slot.
		final int reflistDistOffset = out.position();
		out.putInt(reflistDist);
		// putDistance is called only when entries exist; with zero entries the slot holds
		// reflistDist as it was written.
		if (reflistEntries != 0) {
			out.putDistance(reflistDistOffset);
		}
		
		// Walks the array's real length, not reflistEntries, so the count in the header only
		// matches the payload when the two agree.
		for (int i = 0; i < reflist.length; i++) {
			reflist[i].write(out);
		}
	}
	
	public String getOrigname() {
		return origname;
	}
	
	public int getReflistEntries() {
		return reflistEntries;
	}
	
	public int getReflistDist() {
		return reflistDist;
	}
	
	public ObjListStruct[] getReflist() {
		return reflist;
	}
	
	public void setOrigname(String origname) {
		this.origname = origname;
	}
	
	public void setReflistEntries(int reflistEntries) {
		this.reflistEntries = reflistEntries;
	}
	
	public void setReflistDist(int reflistDist) {
		this.reflistDist = reflistDist;
	}
	
	public void setReflist(ObjListStruct[] reflist) {
		this.reflist = reflist;
	}
	
	public void read(MessageBuffer in) {
		read(1, in);
	}
	
	public void read(int messageVersion, MessageBuffer in) {
		origname = in.getString(200);
		reflistEntries = in.getInt();
		reflistDist = in.getInt();
		
		// The header has already been consumed, so entries are read from wherever the offset
		// points rather than directly after the name and ints.
		in.setPositionRelativeToStart(reflistDist);
		
		// A negative count is rejected before anything is allocated; a count of zero yields an
		// empty array.
		if (reflistEntries < 0) {
			throw new IllegalArgumentException("Invalid reflist entry count: " + reflistEntries);
		}
		final List<ObjListStruct> entries = new ArrayList<ObjListStruct>();
		for (int i = 0; i < reflistEntries; i++) {
			final ObjListStruct entry = new ObjListStruct();
			entry.read(messageVersion, in);
			entries.add(entry);
		}
		reflist = entries.toArray(new ObjListStruct[entries.size()]);
		in.resetPosition();
	}
	
	public boolean isPrimary() {
		return false;
	}
	
	public String routine() {
		// Returns the four-character text "null", not a null reference; targetQueue does the same.
		return "null";
	}
	
	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// 200 for the name plus two 4-byte ints, so 208 before the entries; with two entries of 12
		// bytes each the total is 208 + 24 = 232.
		return 200 + 4 + 4 + sizeOfReflist();
	}
	
	private int sizeOfReflist() {
		int size = 0;
		for (int i = 0; i < reflistEntries; i++) {
			size += reflist[i].size();
		}
		return size;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("origname", origname);
		dumper.dump("reflistEntries", reflistEntries);
		dumper.dump("reflistDist", reflistDist);
		dumper.dump("reflist", reflist);
	}
}
