package com.norvoria.protocol.generated;

/**
 * SQL query of EXREQDBF, EXREQDBT, EXRQDBF2 and EXRQDBT2, and the query array of EXREQDBC and
 * EXRQDBC2.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Exdbque extends NoFieldsMessage {

    public static final String NAME = "EXDBQUE";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
