/*
 * Builds, once, the table that SplittingIterator uses to map its state to a switch case. The entry
 * for state 3 is 1, the entry for state 1 is 2, and all others stay 0.
 */
package app.core;

public final class StateOrdinalMap {
    public static final int[] stateOrdinals;

    static {
        int[] ordinals = new int[HashUtils.values(4).length];
        stateOrdinals = ordinals;
        try {
            ordinals[HashUtils.ordinal(3)] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateOrdinals[HashUtils.ordinal(1)] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
