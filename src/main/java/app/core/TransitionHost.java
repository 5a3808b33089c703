package app.core;

import android.animation.Animator;
import java.util.ArrayList;

/**
 * A transition that keeps the animators it is running.
 */
public abstract class TransitionHost {
    public final ArrayList<Animator> activeAnimators = new ArrayList<>();
}
