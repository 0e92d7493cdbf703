package com.norvoria.protocol.generated;

/**
 * Message EV_S3CRE of the S3 event family (EV_S3EVT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvS3cre extends NoFieldsMessage {

  public static final String NAME = "EV_S3CRE";

  public String getMessageName() {
    return NAME;
  }
}
