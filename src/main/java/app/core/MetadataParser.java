/*
 * Adds a fixed array of ten type codes to its parity-table parent.
 */
package app.core;

public final class MetadataParser extends Ean13ParityTable {
    public static final int[] SUPPORTED_TYPES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
