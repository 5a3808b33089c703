package app.core;

/**
 * The EAN-13 first-digit table: the first digit is not drawn, it picks which of the next six digits
 * use the G patterns (a set bit, read from the left).
 */
public abstract class Ean13ParityTable extends Ean13Tables {
    public static final int[] FIRST_DIGIT_ENCODINGS = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
}
