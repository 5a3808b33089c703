/*
 * Blends two ARGB colours for an animation in linear light. Each colour channel is scaled to 0..1
 * and raised to 2.2, combined with CommonEncoderFactory.lerp at the fraction, then raised to 1/2.2
 * and rescaled. Alpha is combined without the power step.
 */
package app.core;

import android.animation.TypeEvaluator;

public final class GammaArgbEvaluator implements TypeEvaluator {

    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    @Override public final Object evaluate(float f, Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        float f3 = ((intValue >> 24) & 255) / 255.0f;
        // For a channel of 128, 128/255 ≈ 0.502 and 0.502^2.2 ≈ 0.22.
        float pow = (float) Math.pow(((intValue >> 16) & 255) / 255.0f, 2.2d);
        float pow2 = (float) Math.pow(((intValue >> 8) & 255) / 255.0f, 2.2d);
        float pow3 = (float) Math.pow((intValue & 255) / 255.0f, 2.2d);
        int intValue2 = ((Integer) obj2).intValue();
        float f4 = ((intValue2 >> 24) & 255) / 255.0f;
        float pow4 = (float) Math.pow(((intValue2 >> 16) & 255) / 255.0f, 2.2d);
        float pow5 = (float) Math.pow(((intValue2 >> 8) & 255) / 255.0f, 2.2d);
        float lerp = CommonEncoderFactory.lerp(f4, f3, f, f3);
        float lerp2 = CommonEncoderFactory.lerp(pow4, pow, f, pow);
        float lerp3 = CommonEncoderFactory.lerp(pow5, pow2, f, pow2);
        float lerp4 = CommonEncoderFactory.lerp((float) Math.pow((intValue2 & 255) / 255.0f, 2.2d), pow3, f, pow3);
        // 0.4545… is 1/2.2, which undoes the earlier power: 0.22^(1/2.2) ≈ 0.502, and × 255 rounds
        // back to 128.
        float pow6 = (float) Math.pow(lerp2, 0.45454545454545453d) * 255.0f;
        // The rounded channels are OR-ed into one int as alpha<<24, red<<16, green<<8 and blue,
        // without masking, so each must stay within 0..255.
        return Integer.valueOf((Math.round(pow6) << 16) | (Math.round(lerp * 255.0f) << 24) | (Math.round((float) Math.pow(lerp3, 0.45454545454545453d) * 255.0f) << 8) | Math.round((float) Math.pow(lerp4, 0.45454545454545453d) * 255.0f));
    }
}
