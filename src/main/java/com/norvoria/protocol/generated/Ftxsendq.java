package com.norvoria.protocol.generated;

/**
 * Message FTXSENDQ of the file-transfer family (see Ftxsndrcv.SVC_CAN_FTXSENDQ).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Ftxsendq extends NoFieldsMessage {

    public static final String NAME = "FTXSENDQ";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
