/*
 * Serializes and parses the EXRESDBT message. The layout is a fixed header of six 4-byte ints,
 * then a list of ExdbMeta entries, then a list of ExresTl entries. The header holds an offset
 * field and a count field for each list. write records where each offset slot sits and hands that
 * position to putDistance just before the matching list is emitted. read follows the offsets to
 * each list instead of relying on their order, and size must match what write emits: 24 header
 * bytes plus each entry's own size.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * This class wraps a PDU message for EXRESDBT.
 * Read from buffer and write values to buffer.
 */
public class Exresdbt implements Message {

	public static final String NAME = "EXRESDBT";

	private int id;

	private int tableDist;

	private int tableEntries;

	private int metaDist;

	private int metaEntries;

	private int runtime;

	/**
	 * Starts as an empty array rather than null, so write, size and dump work on a fresh instance
	 * whose counts are zero.
	 */
	private ExdbMeta[] meta = new ExdbMeta[0];

	private ExresTl[] table = new ExresTl[0];

	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		
		out.putInt(id);
		
		// The slot's position is kept because the table list is only emitted after the meta list;
		// it is passed to putDistance right before the table entries go out.
		int save_tableDist = out.position();
		out.putInt(tableDist);
		
		out.putInt(tableEntries);
		
		int save_metaDist = out.position();
		out.putInt(metaDist);
		
		out.putInt(metaEntries);
		out.putInt(runtime);

		// For an empty meta list no putDistance call is made, and the slot holds the metaDist
		// field value written above.
		if (metaEntries != 0) {
			
			out.putDistance(save_metaDist);
		}
		
		// Loops over the array length, not metaEntries, so the caller must keep metaEntries equal
		// to meta.length for the message to read back the same.
		for (int i0 = 0; i0 < meta.length; i0++) {
			
			meta[i0].write(out);
		}

		if (tableEntries != 0) {
			
			out.putDistance(save_tableDist);
		}
		
		for (int i0 = 0; i0 < table.length; i0++) {
			
			table[i0].write(out);
		}

	}

				public int getId(){
					return this.id;
				}

				public int getTableDist(){
					return this.tableDist;
				}

				public int getTableEntries(){
					return this.tableEntries;
				}

				public int getMetaDist(){
					return this.metaDist;
				}

				public int getMetaEntries(){
					return this.metaEntries;
				}

				public int getRuntime(){
					return this.runtime;
				}

				public ExdbMeta[] getMeta(){
					return this.meta;
				}

				public ExresTl[] getTable(){
					return this.table;
				}

				public void setId(int id){
					this.id = id;
				}

				public void setTableDist(int tableDist){
					this.tableDist = tableDist;
				}

				public void setTableEntries(int tableEntries){
					this.tableEntries = tableEntries;
				}

				public void setMetaDist(int metaDist){
					this.metaDist = metaDist;
				}

				public void setMetaEntries(int metaEntries){
					this.metaEntries = metaEntries;
				}

				public void setRuntime(int runtime){
					this.runtime = runtime;
				}

				public void setMeta(ExdbMeta[] meta){
					this.meta = meta;
				}

				public void setTable(ExresTl[] table){
					this.table = table;
				}

				public void read(MessageBuffer in) {
					read(1, in);
				}
			
				/**
				 * The protocol version only reaches the entry reads; the six header ints are read
				 * the same way for any version.
				 */
				public void read(int __protocolVersion, MessageBuffer in) { 
		
		this.id = in.getInt();
		
		this.tableDist = in.getInt();
		
		this.tableEntries = in.getInt();
		
		this.metaDist = in.getInt();
		
		this.metaEntries = in.getInt();
		
		this.runtime = in.getInt();
		
		// The meta list is reached through its offset; for example, a metaDist of 24 places the
		// first entry right after the six-int header.
		in.setPositionRelativeToStart(this.metaDist);

		List<ExdbMeta> metaList = new ArrayList<ExdbMeta>();
		for (int i0 = 0; i0 < this.metaEntries; i0++) {
			
			ExdbMeta entry = new ExdbMeta();
			entry.read(__protocolVersion, in);
			metaList.add(entry);
		}
		this.meta = metaList.toArray(new ExdbMeta[0]);

		// The table is located by its own offset, independent of where the last meta entry ended.
		in.setPositionRelativeToStart(this.tableDist);

		List<ExresTl> tableList = new ArrayList<ExresTl>();
		for (int i0 = 0; i0 < this.tableEntries; i0++) {
			
			ExresTl entry = new ExresTl();
			entry.read(__protocolVersion, in);
			tableList.add(entry);
		}
		this.table = tableList.toArray(new ExresTl[0]);

	}
	
	public boolean isPrimary() {
		return false;
	}

	public String routine() {
		// Returns the four-character text "null", not a null reference.
		return "null";
	}

	public String targetQueue() {
		return "null";
	}

	@Override
	public int size() {

		// 24 is six header ints at 4 bytes each, so a message with no entries in either list is 24
		// bytes.
		return 24 + sizeOfmeta() + sizeOftable();
	}

	/**
	 * Sums the first metaEntries elements, so meta must hold at least that many entries or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	private int sizeOfmeta() {
		int size = 0;
		for(int i0 = 0; i0 < metaEntries; i0++) {
			size += meta[i0].size();
		}

		return size;
	}

	/**
	 * Same rule as for meta: table must hold at least tableEntries elements.
	 */
	private int sizeOftable() {
		int size = 0;
		for(int i0 = 0; i0 < tableEntries; i0++) {
			size += table[i0].size();
		}

		return size;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("id", id);
		
		dumper.dump("tableDist", tableDist);
		
		dumper.dump("tableEntries", tableEntries);
		
		dumper.dump("metaDist", metaDist);
		
		dumper.dump("metaEntries", metaEntries);
		
		dumper.dump("runtime", runtime);
		dumper.dump("meta", meta);
		dumper.dump("table", table);
	}
}
