package com.norvoria.protocol.generated;

/**
 * Message EV_RSTOP of the R event family (EV_REVNT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvRstop extends NoFieldsMessage {

	public static final String NAME = "EV_RSTOP";

	/** {@inheritDoc} */
	public String getMessageName() {
		return NAME;
	}
}
