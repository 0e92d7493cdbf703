/*
 * Carries one dep string in a fixed 200-byte field, which write(), read() and size() all use.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class GetUrl implements Message {

	public static final String NAME = "GET_URL";


	private String dep;
	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		// The width 200 also appears in read() and size(); the three must change together.
		out.putString(dep, 200);
	}

	
	
	public String getDep() {
		return dep;
	}

	public void setDep(final String dep) {
		this.dep = dep;
	}

	@Override
	public void read(final MessageBuffer in) {
		// Delegates to the versioned read with version 1, matching version().
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		dep = in.getString(200);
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
		return 200;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("dep", dep);
	}
}
