package com.norvoria.protocol.generated;

/**
 * The whole body of DSCONFIG.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Dsp extends NoFieldsMessage {

	public static final String NAME = "DSP";

	public String getMessageName() {
		return NAME;
	}
}
