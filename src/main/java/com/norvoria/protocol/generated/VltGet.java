/*
 * Serializes a VLT_GET message: a header of two ints, a distance and an element count, followed by
 * VaultAttributes blocks. On read, the count is checked, the buffer jumps to the distance measured
 * from the message start, the blocks are read in order, and the position is reset. On write, a
 * non-zero count makes the buffer record a distance from where the dist field sits. The count and
 * the array length must agree, since write walks the array while size walks the count.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class VltGet implements Message {
	public static final String NAME = "VLT_GET";

	/** Position der VaultAttributes-Sequenz relativ zum Nachrichtenanfang */
	private int dist;
	/** Anzahl der VaultAttributes-Bloecke */
	private int elements;
	private VaultAttributes[] vaultAttributes = new VaultAttributes[0];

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
		out.putInt(elements);
		if (elements != 0) {
			out.putDistance(dist_offset);
		}
		for (int i=0; i < vaultAttributes.length; i++) {
			vaultAttributes[i].write(out);
		}
	}

	/**
	 * Position der VaultAttributes-Sequenz relativ zum Nachrichtenanfang
	 */
	public int getDist() {
		return dist;
	}

	/**
	 * Anzahl der VaultAttributes-Bloecke
	 */
	public int getElements() {
		return elements;
	}

	public VaultAttributes[] getVaultAttributes() {
		return vaultAttributes;
	}

	/**
	 * Position der VaultAttributes-Sequenz relativ zum Nachrichtenanfang
	 */
	public void setDist(int dist) {
		this.dist = dist;
	}

	/**
	 * Anzahl der VaultAttributes-Bloecke
	 */
	public void setElements(int elements) {
		this.elements = elements;
	}

	public void setVaultAttributes(VaultAttributes[] vaultAttributes) {
		this.vaultAttributes = vaultAttributes;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.dist = in.getInt();
		this.elements = in.getInt();
		// A negative count throws before the position is moved.
		if (this.elements < 0) {
			throw new IllegalArgumentException("Invalid number of VaultAttributes elements: " + this.elements);
		}
		in.setPositionRelativeToStart(this.dist);
		List<VaultAttributes> attributes = new ArrayList<VaultAttributes>();
		for (int i = 0; i < this.elements; i++) {
			VaultAttributes attribute = new VaultAttributes();
			attribute.read(version, in);
			attributes.add(attribute);
		}
		this.vaultAttributes = attributes.toArray(new VaultAttributes[0]);
		// resetPosition follows the jump made by setPositionRelativeToStart, and it runs even when
		// the count is zero.
		in.resetPosition();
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
		
		// The 8 covers the two header ints; two blocks with key "a" and value "bc" add 5 each, for
		// 18.
		return sizeOfVaultAttributes()+8;
	}

	private int sizeOfVaultAttributes() {
		int size = 0;
		for (int i = 0; i < this.elements; i++) {
			size += vaultAttributes[i].size();
		}
		return size;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("dist", this.dist);
		dumper.dump("elements", this.elements);
		dumper.dump("vaultAttributes", this.vaultAttributes);
	}
}
