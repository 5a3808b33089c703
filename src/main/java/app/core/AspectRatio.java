package app.core;

/**
 * How a vector image keeps its aspect ratio in its view box (SVG's preserveAspectRatio): the
 * alignment of the image in the box, which EnumSwitchMaps turns into case numbers.
 */
public final class AspectRatio {
    private AspectRatio() {
    }

    /** Where the image sits in the box on each axis (min, mid or max). */
    public enum Alignment {
        xMinYMin,
        xMidYMin,
        xMaxYMin,
        xMinYMid,
        xMidYMid,
        xMaxYMid,
        xMinYMax,
        xMidYMax,
        xMaxYMax
    }
}
