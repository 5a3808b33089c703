/*
 * Forwards an animator's start event to every AnimationCallback registered on the owning
 * AnimatedDrawable, reading the drawable's callback list at the moment the event fires.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorStartListener extends AnimatorListenerAdapter {
    public final AnimatedDrawable owner;

    public AnimatorStartListener(AnimatedDrawable drawable) {
        this.owner = drawable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        AnimatedDrawable drawable = this.owner;
        ArrayList<AnimationCallback> arrayList = drawable.callbacks;
        // A null list means nothing was registered; while suppressCallbacks is set, the start is
        // not reported to any callback.
        if (arrayList != null && !drawable.suppressCallbacks) {
            Iterator<AnimationCallback> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().onAnimationStart(drawable);
            }
        }
    }
}
