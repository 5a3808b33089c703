package app.core;

import com.google.android.gms.internal.mlkit_common.zzbo;

/**
 * The bar patterns shared by the EAN/UPC codes, and the standard EAN/UPC check digit.
 */
public abstract class Ean13Tables {
    public static final int[] START_END_PATTERN = {1, 1, 1};
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    /** Widths of the "odd" (L) patterns for the digits 0 to 9. */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };
    /** The L patterns, then the "even" (G) patterns: each G pattern is its L pattern reversed. */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversed[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversed;
        }
    }

    /** Whether the last digit of s is the check digit of the digits before it. */
    public static boolean checkChecksum(CharSequence s) throws ChecksumException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return computeChecksum(s.subSequence(0, length - 1)) == check;
    }

    /** The check digit of s: digits from the right weigh 3, 1, 3, 1, ... */
    public static int computeChecksum(CharSequence s) throws ChecksumException {
        int sum = 0;
        for (int i = s.length() - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw new ChecksumException();
            }
            sum += digit * weight;
        }
        return (1000 - sum) % 10;
    }

    /** The annotation of an ML Kit common encoder's field with the given tag. */
    public static zzbo fieldTag(int tag) {
        return FieldTags.commonTag(tag);
    }
}
