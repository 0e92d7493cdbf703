package com.norvoria.protocol.generated;

/**
 * Message EXAKTJQU, beside the job activation EXAKTJ.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class Exaktjqu extends NoFieldsMessage {

    public static final String NAME = "EXAKTJQU";

    @Override
    public String getMessageName() {
        return NAME;
    }
}
