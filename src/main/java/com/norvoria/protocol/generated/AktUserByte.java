package com.norvoria.protocol.generated;

/**
 * Message AKT_USER_BYTE of the user record family (AKT_USER).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class AktUserByte extends NoFieldsMessage {

  public static final String NAME = "AKT_USER_BYTE";

  @Override
  public String getMessageName() {
    return NAME;
  }
}
