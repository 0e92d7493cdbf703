package com.norvoria.protocol.generated;

/**
 * Message FTXRECVQ of the file-transfer family.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Ftxrecvq extends NoFieldsMessage {

    public static final String NAME = "FTXRECVQ";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
