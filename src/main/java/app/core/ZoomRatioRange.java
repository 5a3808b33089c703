/*
 * Holds a zoom ratio range. computeLinearZoom fixes the current ratio at 1.0 and maps it to a
 * linear value between 0 and 1 by interpolating inverse ratios.
 */
package app.core;

public final class ZoomRatioRange {
    public final float mMaxZoomRatio;
    public final float mMinZoomRatio;
    public float mZoomRatio;
    public float mLinearZoom;

    public ZoomRatioRange(float upper, float lower) {
        mMaxZoomRatio = upper;
        mMinZoomRatio = lower;
    }

    public final void computeLinearZoom() {
        if (1.0f > mMaxZoomRatio || 1.0f < mMinZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + 1.0f + " is not "
                    + "within valid range [" + mMinZoomRatio + " , " + mMaxZoomRatio + "]");
        }
        mZoomRatio = 1.0f;
        if (mMaxZoomRatio == mMinZoomRatio) {
            mLinearZoom = 0.0f;
        } else if (1.0f == mMaxZoomRatio) {
            mLinearZoom = 1.0f;
        } else if (1.0f == mMinZoomRatio) {
            mLinearZoom = 0.0f;
        } else {
           // For a minimum of 0.5 and a maximum of 2, minRatioInv is 2 and the result is (1 - 2) /
           // (0.5 - 2) = 0.667.
           float minRatioInv = 1 / mMinZoomRatio;
            float newNormalizedZoom = (1 / 1.0f - minRatioInv)
                    / ((1 / mMaxZoomRatio) - minRatioInv);
            mLinearZoom = (float) newNormalizedZoom;
        }
    }
}
