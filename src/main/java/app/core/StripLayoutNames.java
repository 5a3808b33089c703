/*
 * Maps the int layout codes 1 to 10 to their names and back: getStripLayoutName and
 * getStripLayoutNameStrict give the name for a code, and getStripLayoutValue turns a name back
 * into its code. Each method repeats the same ten pairs, so a new code has to be added to all
 * three.
 */
package app.core;

/**
 * The names of Strip.LayoutType's values, which the strip keeps as ints (1..10): the name written
 * to a parcel and read back, and the name shown by toString.
 */
public final class StripLayoutNames {
    private StripLayoutNames() {
    }

    public static String getStripLayoutName(int layout) {
        if (layout == 1) return "BANNER";
        if (layout == 2) return "DEFAULT";
        if (layout == 3) return "HERO";
        if (layout == 4) return "LANDSCAPE";
        if (layout == 5) return "PORTRAIT";
        if (layout == 6) return "GENRES";
        if (layout == 7) return "CHANNELS";
        if (layout == 8) return "STATIC";
        if (layout == 9) return "EMPTY_SEARCH";
        if (layout == 10) return "LAST_SEARCHED";
        // A code outside 1..10, such as 0 or 11, gives the four-letter text "null", not a null
        // reference.
        return "null";
    }

    /**
     * Inverse of getStripLayoutName for 1..10. Matching is case-sensitive, and any other name
     * throws IllegalArgumentException.
     */
    public static int getStripLayoutValue(String name) {
        // A null name is stopped before any comparison and becomes a NullPointerException with its
        // own message.
        if (name == null) throw new NullPointerException("Name is null");
        if (name.equals("BANNER")) return 1;
        if (name.equals("DEFAULT")) return 2;
        if (name.equals("HERO")) return 3;
        if (name.equals("LANDSCAPE")) return 4;
        if (name.equals("PORTRAIT")) return 5;
        if (name.equals("GENRES")) return 6;
        if (name.equals("CHANNELS")) return 7;
        if (name.equals("STATIC")) return 8;
        if (name.equals("EMPTY_SEARCH")) return 9;
        if (name.equals("LAST_SEARCHED")) return 10;
        // The message is the enum type's qualified name followed by the name given, as the
        // unmatched constant.
        throw new IllegalArgumentException("No enum constant cz.obvano.domain.model.Strip.LayoutType.".concat(name));
    }

    public static String getStripLayoutNameStrict(int layout) {
        if (layout == 1) return "BANNER";
        if (layout == 2) return "DEFAULT";
        if (layout == 3) return "HERO";
        if (layout == 4) return "LANDSCAPE";
        if (layout == 5) return "PORTRAIT";
        if (layout == 6) return "GENRES";
        if (layout == 7) return "CHANNELS";
        if (layout == 8) return "STATIC";
        if (layout == 9) return "EMPTY_SEARCH";
        if (layout == 10) return "LAST_SEARCHED";
        // Same table as getStripLayoutName, but a code outside 1..10 gets no text: throwing null
        // raises a NullPointerException.
        throw null;
    }
}
