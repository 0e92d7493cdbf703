package com.norvoria.protocol.generated;

/**
 * Message REP_END of the report family (beside REP_STOP).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class RepEnd extends NoFieldsMessage {

    public static final String NAME = "REP_END";

    public String getMessageName() {
        return NAME;
    }
}
