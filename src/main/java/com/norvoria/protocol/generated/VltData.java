package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class VltData implements Message {
	public static final String NAME = "VLT_DATA";

	/** distance of the value relative to this dist entry */
	private int dist;
	/** length of the value */
	private int len;
	private String key;
	private byte[] value;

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
		int dist_offset = out.position();
		out.putInt(dist);
		out.putInt(len);
		out.putNTString(key, 200);
		if (len != 0) {
			out.putDistance(dist_offset);
		}
		out.putBinary(value, len);
	}

	/**
	 * distance of the value relative to this dist entry
	 */
	public int getDist() {
		return dist;
	}

	/**
	 * length of the value
	 */
	public int getLen() {
		return len;
	}

	public String getKey() {
		return key;
	}

	public byte[] getValue() {
		return value;
	}

	/**
	 * distance of the value relative to this dist entry
	 */
	public void setDist(int dist) {
		this.dist = dist;
	}

	/**
	 * length of the value
	 */
	public void setLen(int len) {
		this.len = len;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.dist = in.getInt();
		this.len = in.getInt();
		this.key = in.getNTString();
		this.value = in.getBinary(this.dist, len);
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
		
		return this.key.length() + 1 + len + 8;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("dist", this.dist);
		dumper.dump("len", this.len);
		dumper.dump("key", this.key);
		dumper.dump("value", this.value);
	}
}
