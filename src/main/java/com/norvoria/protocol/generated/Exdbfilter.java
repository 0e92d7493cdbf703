package com.norvoria.protocol.generated;

/**
 * Message EXDBFILTER of the DB family.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Exdbfilter extends NoFieldsMessage {

    public static final String NAME = "EXDBFILTER";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
