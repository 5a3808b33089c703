/*
 * Focus listener that forwards each focus change, together with the stored position, to one of two
 * static handlers chosen by type.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.K7;
import io.didomi.sdk.L6;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final RecyclerView.f target;
    public final int type;
    public final int position;

    public FocusChangeListener(RecyclerView.f adapter, int position, int type) {
        this.type = type;
        this.target = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Type 0 calls K7.j with the target cast to K7, and every other type casts it to L6 and
        // calls L6.q. The target must therefore match the type it was built with, or the cast
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                K7.j((K7) this.target, this.position, view, hasFocus);
                return;
            default:
                L6.q((L6) this.target, this.position, view, hasFocus);
                return;
        }
    }
}
