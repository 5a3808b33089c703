package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * A drawable that animates and tells its callbacks when an animation starts; while
 * suppressCallbacks is set they are not told.
 */
public abstract class AnimatedDrawable extends Drawable {
    /** Debug logging for the animated drawables. */
    public static boolean DEBUG = false;

    public ArrayList<AnimationCallback> callbacks;
    public boolean suppressCallbacks;
}
