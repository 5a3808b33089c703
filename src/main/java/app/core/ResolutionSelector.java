/*
 * Classifies a camera output size into a resolution tier for a stream config type. selectSize maps
 * the image format to a config type, then compares the requested pixel count with the area of each
 * tier's size from the characteristics. It returns the first tier whose area is at least as large,
 * or NOT_SUPPORT when none fits. Results are built through newResult with a zero start time.
 */
package app.core;

import android.util.Size;

public abstract class ResolutionSelector
{

    public enum Resolution
    {
        VGA(0),
        s720p(1),
        PREVIEW(2),
        s1440p(3),
        RECORD(4),
        MAXIMUM(5),
        ULTRA_MAXIMUM(6),
        NOT_SUPPORT(7);

        /**
         * Numeric id of each tier, matching declaration order from 0 to 7.
         */
        public final int mId;

        Resolution(int mId)
        {
            this.mId = mId;
        }
    }

    public static ResultConfig newResult(int configType, Resolution resolution)
    {
        return new ResultConfig(configType, resolution, 0L);
    }

    public static ResultConfig selectSize(int cameraMode, int imageFormat, Size size, CameraCharacteristicsMap characteristics)
    {
        // YUV_420_888, JPEG and RAW_SENSOR get their own config types, every other format gets 1
        int configType;
        if (imageFormat == 35)
        {
            configType = 2;
        } else
        if (imageFormat == 256)
        {
            configType = 3;
        } else
        if (imageFormat == 32)
        {
            configType = 4;
        } else
        {
            configType = 1;
        }
        // Stays NOT_SUPPORT unless some tier covers the size. Tiers are tested from smallest up
        // using <=, so a size exactly equal to a tier's area lands in that tier.
        Resolution resolution = Resolution.NOT_SUPPORT;
        Size defaultSize = SizeCatalog.DEFAULT_SIZE;
        int width = size.getWidth();
        int pixels = size.getHeight() * width;
        // Mode 1 only tests the 720p and 1440p limits, each looked up per format, so anything
        // larger stays NOT_SUPPORT.
        if (cameraMode == 1)
        {
            if (pixels <= SizeCatalog.area(characteristics.s720pSizes.get(imageFormat)))
            {
                resolution = Resolution.s720p;
            } else
            {
                int limit = SizeCatalog.area(characteristics.s1440pSizes.get(imageFormat));
                if (pixels <= limit)
                {
                    resolution = Resolution.s1440p;
                }
            }
        } else
        if (pixels <= SizeCatalog.area(characteristics.vgaSizes))
        {
            resolution = Resolution.VGA;
        } else
        if (pixels <= SizeCatalog.area(characteristics.previewSizes))
        {
            // Example: 1280x720 is 921600 pixels. That is above a 640x480 VGA area of 307200 but
            // within a 1920x1080 preview area of 2073600, so the result is PREVIEW.
            resolution = Resolution.PREVIEW;
        } else
        if (pixels <= SizeCatalog.area(characteristics.recordSizes))
        {
            resolution = Resolution.RECORD;
        } else
        if (pixels <= SizeCatalog.area((Size)characteristics.getMaximumSizes().get(imageFormat)))
        {
            resolution = Resolution.MAXIMUM;
        } else
        {
            // The ultra size is read directly into the size parameter, and a missing entry for the
            // format leaves NOT_SUPPORT.
            size = characteristics.ultraSizes.get(imageFormat);
            if (size != null)
            {
                int ultraWidth = size.getWidth();
                if (pixels <= size.getHeight() * ultraWidth)
                {
                    resolution = Resolution.ULTRA_MAXIMUM;
                }
            }
        }
        return newResult(configType, resolution);
    }

    public abstract Resolution getResolution();

    public abstract int getFormat();

    public abstract long getStartTime();
}
