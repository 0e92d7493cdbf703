package com.norvoria.protocol.generated;

/**
 * Message EXAKTJW, beside the job activation EXAKTJ.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Exaktjw extends NoFieldsMessage {

	public static final String NAME = "EXAKTJW";

	@Override
	public String getMessageName() {
		return NAME;
	}
}
