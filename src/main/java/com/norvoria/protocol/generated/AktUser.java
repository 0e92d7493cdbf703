package com.norvoria.protocol.generated;

/**
 * The user record (userData) of USER_ADD and USER_UPD.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class AktUser extends NoFieldsMessage {

  public static final String NAME = "AKT_USER";

  @Override
  public String getMessageName() {
    return NAME;
  }
}
