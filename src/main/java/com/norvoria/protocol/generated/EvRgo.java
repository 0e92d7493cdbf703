package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Message EV_RGO of the R event family (EV_REVNT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvRgo implements Message {

	public static final String NAME = "EV_RGO";

	/** {@inheritDoc} */
	public String getMessageName() {
		return NAME;
	}

	/** {@inheritDoc} */
	public int version() {
		return 1;
	}

	/** {@inheritDoc} */
	public void write(MessageBuffer out) {
	}

	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
		read(1, in);
	}

	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
	}

	/** {@inheritDoc} */
	public boolean isPrimary() {
		return false;
	}

	/** {@inheritDoc} */
	public String routine() {
		return "null";
	}

	/** {@inheritDoc} */
	public String targetQueue() {
		return "null";
	}

	/** {@inheritDoc} */
	public int size() {
		return 0;
	}

	/** {@inheritDoc} */
	public void dump(MessageDumper dumper) {
	}
}
