/*
 * Lookup table for switching over the constants from SwitchIndexHelper.values(6). Each constant's
 * ordinal is mapped to a case number from 1 to 6.
 */
package app.core;

public final class ModeMapping {
    public static final int[] SWITCH_TABLE = new int[SwitchIndexHelper.values(6).length];

    static {
        // Each entry is set in its own try; if a lookup throws NoSuchFieldError, that slot stays
        // 0, which matches no case, and the other entries are still filled.
        try {
            SWITCH_TABLE[SwitchIndexHelper.ordinal(6)] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_TABLE[SwitchIndexHelper.ordinal(1)] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_TABLE[SwitchIndexHelper.ordinal(2)] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_TABLE[SwitchIndexHelper.ordinal(3)] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_TABLE[SwitchIndexHelper.ordinal(4)] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_TABLE[SwitchIndexHelper.ordinal(5)] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
