/*
 * Builds lookup tables that turn enum constant ordinals into small case numbers starting at 1, all
 * filled once when the class is first loaded. typeSwitchMap and modeSwitchMap are sized from
 * IntEnumHelper.values(3) and map the ordinals from IntEnumHelper.ordinal(1), (2) and (3).
 * alignmentSwitchMap covers eight AspectRatio.Alignment constants. A slot that is never assigned
 * keeps the default 0, which matches no listed case.
 */
package app.core;

public final class EnumSwitchMaps {
    /**
     * Built in the field initializer, so it already exists when the static block below starts
     * writing into it.
     */
    public static final int[] typeSwitchMap = new int[IntEnumHelper.values(3).length];
    public static final int[] modeSwitchMap;
    public static final int[] alignmentSwitchMap;

    static {
        try {
            // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only
            // that slot at 0 and the later slots are still filled.
            typeSwitchMap[IntEnumHelper.ordinal(1)] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeSwitchMap[IntEnumHelper.ordinal(2)] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeSwitchMap[IntEnumHelper.ordinal(3)] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Built exactly like typeSwitchMap, with the same sizing and the same three ordinals
        // mapped to 1, 2 and 3.
        modeSwitchMap = new int[IntEnumHelper.values(3).length];
        try {
            modeSwitchMap[IntEnumHelper.ordinal(1)] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            modeSwitchMap[IntEnumHelper.ordinal(2)] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            modeSwitchMap[IntEnumHelper.ordinal(3)] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Case numbers 1 to 8 follow the order written here; for example, if xMidYMid had ordinal
        // 4, alignmentSwitchMap[4] would become 2. Any constant not listed keeps 0.
        alignmentSwitchMap = new int[AspectRatio.Alignment.values().length];
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMidYMin.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMidYMid.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMidYMax.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMaxYMin.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMaxYMid.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMaxYMax.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMinYMid.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignmentSwitchMap[AspectRatio.Alignment.xMinYMax.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
