/*
 * Animator listener that keeps a host's active-animator set in step with each animation. An
 * animator is added to that set when it starts. When it ends, it is removed both from the set and
 * from the running-animator map passed in.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final ClassMethodMap animators;
    public final TransitionHost owner;

    public AnimatorTracker(TransitionHost host, ClassMethodMap runningAnimators) {
        this.owner = host;
        this.animators = runningAnimators;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animators.remove(animator);
        this.owner.activeAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.activeAnimators.add(animator);
    }
}
