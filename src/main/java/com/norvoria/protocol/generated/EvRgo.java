package com.norvoria.protocol.generated;

/**
 * Message EV_RGO of the R event family (EV_REVNT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvRgo extends NoFieldsMessage {

	public static final String NAME = "EV_RGO";

	/** {@inheritDoc} */
	public String getMessageName() {
		return NAME;
	}
}
