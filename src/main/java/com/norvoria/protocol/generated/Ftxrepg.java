package com.norvoria.protocol.generated;

/**
 * Message FTXREPG of the file-transfer family.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Ftxrepg extends NoFieldsMessage {

    public static final String NAME = "FTXREPG";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
