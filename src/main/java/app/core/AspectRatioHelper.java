package app.core;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

/**
 * Helper class for picking size based on aspect ratio
 */
public final class AspectRatioHelper {

    /**
     * Rational for media.
     */
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * Check if resolution is near the aspect ratio
     */
    public static boolean isSupportedResolution(Size size, Rational ratio) {
        Size upperSize = SizeConstants.upperSize;

        if (ratio == null) {
            return false;
        }
        // Rational reduces its terms, so 1920x1080 matches 16:9 exactly here.
        if (ratio.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }

        // Only sizes with at least the area of the upper size are checked against the aspect ratio.
        if (size.getWidth() * size.getHeight() >= upperSize.getWidth() * upperSize.getHeight()) {
            int width = size.getWidth();
            int height = size.getHeight();
            Rational flippedRatio = new Rational(ratio.getDenominator(), ratio.getNumerator());

            // Check resolution with 16 alignment.
            // Check both the width and height to see which one can match the aspect ratio.
            // If both can match, will prefer the original ration.
            if (width % 16 == 0 && height % 16 == 0) {
                // Cropping on height first and then check if the width can match aspect ratio.
                if (isNearAspectRatio(Math.max(0, height - 16), width, ratio)) {
                    return true;
                }
                // If not, cropping on width first and then check if the height can match aspect ratio.
                if (isNearAspectRatio(Math.max(0, width - 16), height, flippedRatio)) {
                    return true;
                }
            } else if (width % 16 == 0) {
                // Only the width is aligned with 16. Will cropping the height.
                return isNearAspectRatio(height, width, ratio);
            } else if (height % 16 == 0) {
                // Only the height is aligned with 16. Will cropping the width.
                return isNearAspectRatio(width, height, flippedRatio);
            }
        }

        return false;
    }

    /**
     * Check if the expected width and expected height is near the given aspect ratio.
     *
     * @param expectedWidth  The expected width
     * @param expectedHeight The expected height, must be a multiple of 16
     * @param ratio          The aspect ratio
     * @return whether expectedWidth * ratio lies strictly between max(0, expectedHeight - 16) and expectedHeight + 16
     */
    public static boolean isNearAspectRatio(int expectedWidth, int expectedHeight, Rational ratio) {
        Checks.checkArgument(expectedHeight % 16 == 0);
        // The product is computed in int before conversion to double.
        double actualWidth = (double) (expectedWidth * ratio.getNumerator()) / ratio.getDenominator();
        return actualWidth > Math.max(0, expectedHeight - 16) && actualWidth < expectedHeight + 16;
    }

    /**
     * Compares two rational number by their overlap size.
     */
    public static final class AspectRatioComparator implements Comparator<Rational> {

        /**
         * Ratio that sets the dimensions of the rectangles built from ratios.
         */
        public final Rational targetRatio;

        /**
         * Rectangle that represents the aspect ratio given to the constructor.
         */
        public final RectF targetRect;

        /**
         * Creates a new instance of AspectRatioComparator.
         *
         * @param aspectRatio   Rational number whose rectangle serves as the comparison target.
         * @param fallbackRatio Ratio that sets the rectangle dimensions; 4:3 when null.
         */
        public AspectRatioComparator(Rational aspectRatio, Rational fallbackRatio) {
            // All comparison rectangles are built inside a box of targetRatio's numerator by
            // denominator.
            targetRatio = (fallbackRatio == null) ? new Rational(4, 3) : fallbackRatio;
            targetRect = ratioToRect(aspectRatio);
        }

        /**
         * Computes the overlap area between two rendering rectangles.
         */
        public static float overlapArea(RectF a, RectF b) {
            // Treats both rectangles as anchored at the origin, so overlap is the smaller width
            // times the smaller height.
            return (a.width() < b.width() ? a.width() : b.width())
                    * (a.height() < b.height() ? a.height() : b.height());
        }

        /**
         * Converts a given ratio to a rectangle with width and height of the ratio elements.
         */
        public RectF ratioToRect(Rational ratio) {
            // Wider ratios keep the box width and shrink the height, narrower ones keep the
            // height. With a 4:3 target, 16:9 gives 4 x 2.25 and 1:1 gives 3 x 3.
            if (ratio.floatValue() == targetRatio.floatValue()) {
                return new RectF(0.0f, 0.0f, targetRatio.getNumerator(), targetRatio.getDenominator());
            } else if (ratio.floatValue() > targetRatio.floatValue()) {
                return new RectF(
                        0.0f,
                        0.0f,
                        targetRatio.getNumerator(),
                        (float) ratio.getDenominator() * targetRatio.getNumerator() / ratio.getNumerator());
            } else {
                return new RectF(
                        0.0f,
                        0.0f,
                        (float) ratio.getNumerator() * targetRatio.getDenominator() / ratio.getDenominator(),
                        targetRatio.getDenominator());
            }
        }

        /*
         * Compares two aspect ratios. A ratio whose rectangle fully covers the target rectangle ranks before one
         * that doesn't. If both cover it, the one with the smaller area ranks first. If neither covers it, the one
         * overlapping the target more ranks first.
         */
        @Override
        public int compare(Rational a, Rational b) {
            // Equal ratios return 0 before any float arithmetic can disagree.
            if (a.equals(b)) {
                return 0;
            }

            RectF rectA = ratioToRect(a);
            RectF rectB = ratioToRect(b);

            boolean aFullyOverlaps =
                    rectA.width() >= targetRect.width() && rectA.height() >= targetRect.height() ? true : false;
            boolean bFullyOverlaps =
                    rectB.width() >= targetRect.width() && rectB.height() >= targetRect.height() ? true : false;

            if (aFullyOverlaps && bFullyOverlaps) {
                return (int) Math.signum(rectA.width() * rectA.height() - rectB.width() * rectB.height());
            } else if (aFullyOverlaps) {
                // a is the winner.
                return -1;
            } else if (bFullyOverlaps) {
                // b is the winner.
                return 1;
            } else {
                float areaACoverage = overlapArea(rectA, targetRect);
                float areaBCoverage = overlapArea(rectB, targetRect);
                // Negated so the ratio overlapping the target more sorts first.
                return -(int) Math.signum(areaACoverage - areaBCoverage);
            }
        }
    }
}
