package com.norvoria.protocol.generated;

/**
 * Message EV_S1CRE of the S1 event family (EV_S1EVT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvS1cre extends NoFieldsMessage {

  public static final String NAME = "EV_S1CRE";

  public String getMessageName() {
    return NAME;
  }
}
