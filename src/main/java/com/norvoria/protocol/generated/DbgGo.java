/*
 * Holds one DBG_GO message: an id, a mode taken from the MODE_ constants, a line number and a
 * table of DbgVartab entries. write emits a 24-byte header, then every array element. The header
 * has 2 padding bytes after the short mode and 4 after the entry count. The table distance is
 * filled in only when the count is nonzero. read mirrors the header, rejects a negative count,
 * seeks to the table's distance and reads that many entries before resetting the position.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class DbgGo implements Message {
	
	public static final String NAME = "DBG_GO";
	
	/**
	 * Values for mode; they are ints while mode is a short, so passing one to setMode needs a
	 * cast.
	 */
	public static final int MODE_NEXT = 1;
	public static final int MODE_TO_CURSOR = 2;
	public static final int MODE_RUN = 3;
	public static final int MODE_STOP = 4;
	public static final int MODE_STEP_OVER = 5;
	
	private int ahIdnr;
	private short mode;
	private int lineNr;
	private int vartabDist;
	private int vartabEntries;
	private DbgVartab[] vartab = new DbgVartab[0];
	
	public String getMessageName() {
		return "DBG_GO";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);
		out.putShort(mode);
		// Pads the 2-byte mode out to 4 bytes; read skips the same 2 right after getShort.
		out.skip(2);
		out.putInt(lineNr);
		int vartabDistOffset = out.position();
		out.putInt(vartabDist);
		out.putInt(vartabEntries);
		// Four more padding bytes end the header; read skips them too, and they are part of size's
		// 24.
		out.skip(4);
		if (vartabEntries != 0) out.putDistance(vartabDistOffset);
		for(int i=0;i<vartab.length;i++) {
			vartab[i].write(out);
		}
	}

	
	public int getAhIdnr() {
		return ahIdnr;
	}

	
	public short getMode() {
		return mode;
	}

	
	public int getLineNr() {
		return lineNr;
	}

	
	public int getVartabDist() {
		return vartabDist;
	}

	
	public int getVartabEntries() {
		return vartabEntries;
	}

	
	public DbgVartab[] getVartab() {
		return vartab;
	}

	
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	
	public void setMode(short mode) {
		this.mode = mode;
	}

	
	public void setLineNr(int lineNr) {
		this.lineNr = lineNr;
	}

	
	public void setVartabDist(int vartabDist) {
		this.vartabDist = vartabDist;
	}

	
	public void setVartabEntries(int vartabEntries) {
		this.vartabEntries = vartabEntries;
	}

	
	public void setVartab(DbgVartab[] vartab) {
		this.vartab = vartab;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		mode = in.getShort();
		in.skip(2);
		lineNr = in.getInt();
		vartabDist = in.getInt();
		vartabEntries = in.getInt();
		in.skip(4);
		// A negative count, for example -3, throws here instead of silently reading an empty
		// table.
		if (vartabEntries < 0) {
			throw new IllegalArgumentException("Invalid vartabEntries: " + vartabEntries);
		}
		in.setPositionRelativeToStart(vartabDist);
		List<DbgVartab> vartabList = new ArrayList<DbgVartab>();
		for(int i=0;i<vartabEntries;i++) {
			DbgVartab entry = new DbgVartab();
			entry.read(messageVersion, in);
			vartabList.add(entry);
		}
		vartab = vartabList.toArray(new DbgVartab[vartabList.size()]);
		in.resetPosition();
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
		// 24 is four ints (16), the 2-byte mode and 6 padding bytes; each DbgVartab adds its own
		// size, indexed up to vartabEntries, which must not exceed vartab.length.
		return 24 + sizeOfVartab();
	}

	private int sizeOfVartab() {
		int size = 0;
		for(int i=0;i<vartabEntries;i++) {
			size += vartab[i].size();
		}
		return size;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("mode", mode);
		dumper.dump("lineNr", lineNr);
		dumper.dump("vartabDist", vartabDist);
		dumper.dump("vartabEntries", vartabEntries);
		dumper.dump("vartab", vartab);
	}
	
}
