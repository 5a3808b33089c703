package app.core;

/**
 * Enum constants kept as the ints 1..n (small enums compiled down to ints): values(n) holds one
 * slot per constant and ordinal(v) is the place of constant v.
 */
public final class IntEnumHelper {
    private IntEnumHelper() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
