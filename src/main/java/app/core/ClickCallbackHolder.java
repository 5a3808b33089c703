/*
 * One object serves five callback interfaces, holding a kind code and two untyped values fixed in
 * the constructor. Each callback method casts first and second to the types it needs, so a holder
 * works only through the interface matching the values it was built with; any other use fails with
 * ClassCastException. Only invoke reads kind; every other method ignores it.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.o;

import java.io.File;

public final class ClickCallbackHolder implements InsetsSupport.InsetsListener, StatusSupport.StatusListener, StateChangeSupport.StateChangeListener, Invokable, Consumers.Acceptor {

    /**
     * Read only by invoke: 0, 1 and 2 pick onStart, onResume and onStop; any other value runs the
     * position-change branch, which needs first and second to be o.c values.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickCallbackHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.core.InsetsSupport.InsetsListener
    public final WindowInsetsSnapshot onApplyInsets(View view, WindowInsetsSnapshot insets) {
        InsetsConsumer callback = (InsetsConsumer) this.first;
        FragmentActivity activity = (FragmentActivity) this.second;
        NullChecks.checkNotNullParameter(callback, "$callback");
        NullChecks.checkNotNullParameter(activity, "$this_listenForInsets");
        NullChecks.checkNotNullParameter(view, "<anonymous parameter 0>");
        int statusTop = insets.getInsets(129).b;
        int navigationBottom = insets.getInsets(2).d;
        int keyboardBottom = insets.getInsets(10).d;
        Resources resources = activity.getResources();
        Context context = activity;
        int identifier = resources.getIdentifier("design_bottom_navigation_height", "dimen", context.getPackageName());
        // The third value is the navigation bottom plus the design_bottom_navigation_height
        // dimension when that resource exists; getIdentifier returns 0 when it does not, and then
        // the navigation bottom is used alone. For example, a navigation bottom of 48 px and a 56
        // px dimension give 104.
        callback.invoke(new InsetValues(statusTop, navigationBottom, navigationBottom + (identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0), keyboardBottom));
        // The insets come back unchanged rather than consumed, so views further down the dispatch
        // still receive them.
        return insets;
    }

    @Override // app.core.StatusSupport.StatusListener
    public final Object getValue() {
        StateSource stateSource = (StateSource) this.first;
        EventSink eventSink = (EventSink) this.second;
        // The event sink is resolved through the store held by the state source, and that result
        // is returned.
        return stateSource.store.resolve(eventSink);
    }

    /**
     * The same change goes to first and then to second, in that order; an exception from first
     * stops second from being told.
     */
    @Override // app.core.StateChangeSupport.StateChangeListener
    public final void onStateChanged(StateChange stateChange) {
        ((StateChangeSupport.StateChangeListener) this.first).onStateChanged(stateChange);
        ((StateChangeSupport.StateChangeListener) this.second).onStateChanged(stateChange);
    }

    @Override // app.core.Invokable
    public final void invoke(Object target) {
        switch (this.kind) {
            case 0:
                ((PlaybackObserver) target).onStart();
                return;
            case 1:
                ((PlaybackObserver) target).onResume();
                return;
            case 2:
                ((PlaybackObserver) target).onStop();
                return;
            default:
                o.c oldPosition = (o.c) this.first;
                o.c newPosition = (o.c) this.second;
                o.b listener = (o.b) target;
                o.a options = PlayerDefaults.defaultOptions;
                // Calls x() on the listener first, then S with 1 and the old and new positions
                // taken from first and second.
                listener.x();
                listener.S(1, oldPosition, newPosition);
                return;
        }
    }

    @Override // app.core.Consumers.Acceptor
    public final void accept(Object entry) {
        // The accepted entry is written to the file held in second, using the writer held in
        // first.
        CacheWriter.write((CacheWriter) this.first, (File) this.second, (CacheEntry) entry);
    }
}
