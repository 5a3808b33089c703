/*
 * Forwards each window-attach event of a view to the observer's d method, along with the stored
 * subject and the constant 10. Detach events are ignored.
 */
package app.core;

import android.view.View;

import com.google.android.gms.internal.ads.zzbwp;
import com.google.android.gms.internal.ads.zzcfd;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final zzcfd observer;

    public final zzbwp subject;

    public AttachStateListener(zzcfd observer, zzbwp subject) {
        this.observer = observer;
        this.subject = subject;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer.d(view, this.subject, 10);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
