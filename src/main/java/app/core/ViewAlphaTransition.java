/*
 * When its transition ends, restores the view's alpha to fully opaque and removes itself from the
 * host.
 */
package app.core;

import android.view.View;

public final class ViewAlphaTransition extends ViewTransition {

    public final View view;

    public ViewAlphaTransition(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionEnd(TransitionHost host) {
        View view = this.view;
        // An alpha of 1.0 is full opacity, whatever value the transition left behind.
        ViewProperties.ALPHA.setValue(view, 1.0F);
        host.removeTransition(this);
    }
}
