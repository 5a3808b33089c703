package app.core;

import java.util.regex.Pattern;

/** Helpers of the one-row barcode writers. */
public final class OneDimensionalEncoder {
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");

    private OneDimensionalEncoder() {
    }

    public static void checkNumeric(String contents) {
        if (!NUMERIC.matcher(contents).matches()) {
            throw new IllegalArgumentException("Input should only contain digits 0-9");
        }
    }

    /**
     * Writes the run widths of pattern into target from pos, alternating colours from startColor.
     * Returns the number of modules written.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int numAdded = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos++] = color;
            }
            numAdded += len;
            color = !color;
        }
        return numAdded;
    }
}
