package com.norvoria.protocol.generated;

/**
 * The version-1 string area of EX: the first area of EX_V1 and EX_V2.
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class AktExStringV1 extends NoFieldsMessage {

  public static final String NAME = "AKT_EX_STRING_V1";

  @Override
  public String getMessageName() {
    return NAME;
  }
}
