package com.norvoria.protocol.generated;

/**
 * Message EV_RCREA of the R event family (EV_REVNT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvRcrea extends NoFieldsMessage {

	public static final String NAME = "EV_RCREA";

	/** {@inheritDoc} */
	public String getMessageName() {
		return NAME;
	}
}
