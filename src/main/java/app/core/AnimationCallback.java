package app.core;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * A callback told when an animated drawable starts and ends: androidx's Animatable2Compat
 * callback under the name the drawable copies use.
 */
public abstract class AnimationCallback extends Animatable2Compat.AnimationCallback {
}
