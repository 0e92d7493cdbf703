package com.norvoria.protocol.generated;

/**
 * One cell: the columns of an EXRES_TL row and the checks of EXREQDBC and EXRQDBC2.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class ExdbCell extends NoFieldsMessage {

    public static final String NAME = "EXDB_CELL";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
