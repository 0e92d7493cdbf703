package com.uc4.communication;

/**
 * An error inside the library or its use that the caller cannot mend, e.g. a document that cannot
 * be serialized.
 */
public class InternalException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  /**
   * The cause stays unset, so it can be set later with initCause.
   *
   * @param message the description
   */
  public InternalException(String message) {
    super(message);
  }

  /**
   * @param cause the cause
   */
  public InternalException(Throwable cause) {
    super(cause);
  }

  /**
   * @param message the description
   * @param cause the cause
   */
  public InternalException(String message, Throwable cause) {
    super(message, cause);
  }
}
