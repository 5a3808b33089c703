package app.core;

/** Thrown when a barcode's digits cannot be checksummed (a character that is not a digit). */
public final class ChecksumException extends Exception {
    public ChecksumException() {
        super("Contents are not all digits");
    }
}
