package com.norvoria.protocol.generated;

/**
 * Message EV_S2CRE of the S2 event family (EV_S2EVT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvS2cre extends NoFieldsMessage {

  public static final String NAME = "EV_S2CRE";

  public String getMessageName() {
    return NAME;
  }
}
