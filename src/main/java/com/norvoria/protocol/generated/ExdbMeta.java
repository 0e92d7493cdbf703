package com.norvoria.protocol.generated;

/**
 * Column metadata of a DB result (EXRESDBT, and EXRESDBF from version 2).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class ExdbMeta extends NoFieldsMessage {

    public static final String NAME = "EXDB_META";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
