package com.norvoria.protocol.generated;

/**
 * The part of QUITT between msg and msgnr.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class QuittMsg2 extends NoFieldsMessage {

    public static final String NAME = "QUITT_MSG2";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
