/*
 * Passes each touch event on the view to the handler held in adInternals.j, when one is set,
 * without consuming the event.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzaqk;

public final class AdTouchListener implements View.OnTouchListener {

    public final zzs adInternals;

    public AdTouchListener(zzs internals) {
        this.adInternals = internals;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        zzaqk touchHandler = adInternals.j;
        if (touchHandler != null) {
            touchHandler.zzd(event);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
