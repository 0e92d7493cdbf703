/*
 * Holds one DBG_DATA message: a fixed header with ids, the current line, a nested Callback, a
 * message number and a 1024-character insert, followed by a table of DbgScript entries and a table
 * of DbgVartab entries. write lays out the header, including 4 padding bytes after the callback,
 * then every element of each array. A table's distance is filled in only when its entry count is
 * nonzero. read takes the header, rejects negative counts, then seeks to each table's distance,
 * reads that many entries and resets the buffer position after each table. size adds the 1056
 * fixed bytes, the callback and each entry's own size.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class DbgData implements Message {
	
	public static final String NAME = "DBG_DATA";
	
	private int ahIdnr;
	private int scriptDist;
	private int scriptEntries;
	private int vartabDist;
	private int vartabEntries;
	private int currentLnr;
	/**
	 * Starts as a fresh Callback so read can fill it in place without a prior setCallback.
	 */
	private Callback callback = new Callback();
	private int msgNr;
	private String msgInsert;
	/**
	 * Empty arrays rather than null, so write's loops run even when the tables were never set.
	 */
	private DbgScript[] script = new DbgScript[0];
	private DbgVartab[] vartab = new DbgVartab[0];
	
	public String getMessageName() {
		return "DBG_DATA";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);
		int scriptDistOffset = out.position();
		out.putInt(scriptDist);
		out.putInt(scriptEntries);
		int vartabDistOffset = out.position();
		out.putInt(vartabDist);
		out.putInt(vartabEntries);
		out.putInt(currentLnr);
		callback.write(out);
		// Four padding bytes after the callback; read skips the same four at the same point, so
		// both must change together.
		out.skip(4);
		out.putInt(msgNr);
		out.putString(msgInsert, 1024);
		if (scriptEntries != 0) out.putDistance(scriptDistOffset);
		// Writes every array element, while read and size go by scriptEntries, so that count must
		// equal script.length.
		for(int i=0;i<script.length;i++) {
			script[i].write(out);
		}
		if (vartabEntries != 0) out.putDistance(vartabDistOffset);
		for(int i=0;i<vartab.length;i++) {
			vartab[i].write(out);
		}
	}

	
	public int getAhIdnr() {
		return ahIdnr;
	}

	
	public int getScriptDist() {
		return scriptDist;
	}

	
	public int getScriptEntries() {
		return scriptEntries;
	}

	
	public int getVartabDist() {
		return vartabDist;
	}

	
	public int getVartabEntries() {
		return vartabEntries;
	}

	
	public int getCurrentLnr() {
		return currentLnr;
	}

	
	public Callback getCallback() {
		return callback;
	}

	
	public int getMsgNr() {
		return msgNr;
	}

	
	public String getMsgInsert() {
		return msgInsert;
	}

	
	public DbgScript[] getScript() {
		return script;
	}

	
	public DbgVartab[] getVartab() {
		return vartab;
	}

	
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	
	public void setScriptDist(int scriptDist) {
		this.scriptDist = scriptDist;
	}

	
	public void setScriptEntries(int scriptEntries) {
		this.scriptEntries = scriptEntries;
	}

	
	public void setVartabDist(int vartabDist) {
		this.vartabDist = vartabDist;
	}

	
	public void setVartabEntries(int vartabEntries) {
		this.vartabEntries = vartabEntries;
	}

	
	public void setCurrentLnr(int currentLnr) {
		this.currentLnr = currentLnr;
	}

	
	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	
	public void setMsgNr(int msgNr) {
		this.msgNr = msgNr;
	}

	
	public void setMsgInsert(String msgInsert) {
		this.msgInsert = msgInsert;
	}

	
	public void setScript(DbgScript[] script) {
		this.script = script;
	}

	
	public void setVartab(DbgVartab[] vartab) {
		this.vartab = vartab;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		scriptDist = in.getInt();
		scriptEntries = in.getInt();
		vartabDist = in.getInt();
		vartabEntries = in.getInt();
		currentLnr = in.getInt();
		callback.read(messageVersion, in);
		in.skip(4);
		msgNr = in.getInt();
		msgInsert = in.getString(1024);
		// Counts are checked before any seek; a scriptEntries of -1 throws
		// IllegalArgumentException "Invalid scriptEntries: -1" instead of quietly yielding an
		// empty table.
		checkEntries(scriptEntries, "scriptEntries");
		checkEntries(vartabEntries, "vartabEntries");
		// Table entries are located by their distance from the message start, not by reading on
		// from the header.
		in.setPositionRelativeToStart(scriptDist);
		List<DbgScript> scriptList = new ArrayList<DbgScript>();
		for(int i=0;i<scriptEntries;i++) {
			DbgScript entry = new DbgScript();
			entry.read(messageVersion, in);
			scriptList.add(entry);
		}
		script = scriptList.toArray(new DbgScript[scriptList.size()]);
		in.resetPosition();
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

	private static void checkEntries(int entries, String field) {
		if (entries < 0) {
			throw new IllegalArgumentException("Invalid " + field + ": " + entries);
		}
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
		// 1056 is seven ints (28), the 4 padding bytes and the 1024-byte insert; the callback and
		// every entry add their own sizes.
		return 1056 + callback.size() + sizeOfScript() + sizeOfVartab();
	}

	private int sizeOfScript() {
		int size = 0;
		// Loops by scriptEntries while indexing script, so a count larger than the array makes
		// this throw ArrayIndexOutOfBoundsException.
		for(int i=0;i<scriptEntries;i++) {
			size += script[i].size();
		}
		return size;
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
		dumper.dump("scriptDist", scriptDist);
		dumper.dump("scriptEntries", scriptEntries);
		dumper.dump("vartabDist", vartabDist);
		dumper.dump("vartabEntries", vartabEntries);
		dumper.dump("currentLnr", currentLnr);
		dumper.dump("callback", callback);
		dumper.dump("msgNr", msgNr);
		dumper.dump("msgInsert", msgInsert);
		dumper.dump("script", script);
		dumper.dump("vartab", vartab);
	}
	
}
