package app.core;

/**
 * Exception that carries an error code.
 *
 */
public final class ErrorCodeException extends Exception {

  /** The error code associated with this exception. */
  public final int errorCode;

  /**
   * Constructs a new instance.
   */
  public ErrorCodeException(int errorCode, String message) {
    super(message);
    // Kept apart from the message so callers can branch on it.
    this.errorCode = errorCode;
  }
}
