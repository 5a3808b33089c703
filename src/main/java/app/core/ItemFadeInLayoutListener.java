/*
 * Provides a one-shot layout listener that fades in the dialog's rows whose routes are in K once
 * the list has laid them out, or calls h(true) at once when K is null or empty.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.HashSet;

public final class ItemFadeInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final androidx.mediarouter.app.b dialog;

    public ItemFadeInLayoutListener(androidx.mediarouter.app.b bVar) {
        this.dialog = bVar;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so the fade runs for this layout pass only and not on
        // every later one.
        this.dialog.H.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        androidx.mediarouter.app.b bVar = this.dialog;
        HashSet<MediaRoutes.Route> hashSet = bVar.K;
        if (hashSet != null && hashSet.size() != 0) {
            FadeInAnimationListener animationListener = new FadeInAnimationListener(bVar);
            int firstVisiblePosition = bVar.H.getFirstVisiblePosition();
            boolean z = false;
            for (int i = 0; i < bVar.H.getChildCount(); i++) {
                View childAt = bVar.H.getChildAt(i);
                // Child indexes count from the first visible row, so the adapter position is
                // firstVisiblePosition plus i: with 5 first visible, child 2 is item 7.
                MediaRoutes.Route item = bVar.I.getItem(firstVisiblePosition + i);
                if (bVar.K.contains(item)) {
                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(bVar.D0);
                    alphaAnimation.setFillEnabled(true);
                    // Fill-after holds the final alpha of 1 once the fade ends.
                    alphaAnimation.setFillAfter(true);
                    // only the first animation reports back to the dialog
                    if (!z) {
                        alphaAnimation.setAnimationListener(animationListener);
                        z = true;
                    }
                    childAt.clearAnimation();
                    childAt.startAnimation(alphaAnimation);
                }
            }
            return;
        }
        bVar.h(true);
    }
}
