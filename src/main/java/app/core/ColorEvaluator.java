/*
 * Blends two packed ARGB colors for Android property animations. RGB channels are gamma-expanded
 * with exponent 2.2, mixed by the animation fraction through CommonEncoderFactory.lerp, then
 * compressed back with the inverse exponent; alpha is mixed without the gamma step.
 */
package app.core;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {

    public static final ColorEvaluator INSTANCE = new ColorEvaluator();
    @Override
    public final Object evaluate(float factor, Object startValue, Object endValue) {
        return ColorEvaluator.interpolate(factor, (Integer) startValue, (Integer) endValue);
    }
    private static final double GAMMA_POWER = 2.2;
    /**
     * Reciprocal of GAMMA_POWER (1/2.2), so a channel of 128 maps to about 0.2196 on the way in
     * and back to 128 on the way out.
     */
    private static final double GAMMA_REV_POWER = 0.45454545454545453;

    public static Integer interpolate(float fraction, Integer startValue, Integer endValue) {
        // Each channel is shifted out of its byte, masked to 0..255 and scaled to 0..1.
        float startA = ((float)((startValue >> 24) & 255)) / 255.0F;
        float startR = (float) Math.pow(((float)((startValue >> 16) & 255)) / 255.0F, GAMMA_POWER);
        float startG = (float) Math.pow(((float)((startValue >> 8) & 255)) / 255.0F, GAMMA_POWER);
        float startB = (float) Math.pow(((float)(startValue & 255)) / 255.0F, GAMMA_POWER);
        float endA = ((float)((endValue >> 24) & 255)) / 255.0F;
        float endR = (float) Math.pow(((float)((endValue >> 16) & 255)) / 255.0F, GAMMA_POWER);
        float endG = (float) Math.pow(((float)((endValue >> 8) & 255)) / 255.0F, GAMMA_POWER);
        float endB = (float) Math.pow(((float)(endValue & 255)) / 255.0F, GAMMA_POWER);

        // compute the interpolated color in linear space
        float a = CommonEncoderFactory.lerp(endA, startA, fraction, startA);
        float r = CommonEncoderFactory.lerp(endR, startR, fraction, startR);
        float g = CommonEncoderFactory.lerp(endG, startG, fraction, startG);
        float b = CommonEncoderFactory.lerp(endB, startB, fraction, startB);
        // convert back to sRGB in the [0..255] range
        a = a * 255.0F;
        r = (float) Math.pow(r, GAMMA_REV_POWER) * 255.0F;
        g = (float) Math.pow(g, GAMMA_REV_POWER) * 255.0F;
        b = (float) Math.pow(b, GAMMA_REV_POWER) * 255.0F;
        // Channels are rounded and repacked; an alpha of 255 sets the sign bit, so opaque results
        // are negative ints.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

}
