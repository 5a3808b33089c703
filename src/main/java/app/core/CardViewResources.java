/*
 * Holds integer style constants.
 */
package app.core;

public final class CardViewResources {
    public static final int CardView;
    public static final int CardView_Dark = 2132082976;
    public static final int CardView_Light = 2132082977;
    public static final int Base_CardView = 2132082704;

    static {
        // Assigned here rather than inline, so CardView is not a compile-time constant and is not
        // copied into callers.
        CardView = 2132082975;
    }
}
