/*
 * A View.OnKeyListener that serves three owners, chosen by kind. Kind 0 handles backspace across a
 * PinView's digit fields, and kind 1 delegates to E6.c. Any other kind delegates to Z7.e. The
 * delegates receive the owner and the key arguments.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import cz.obvano.core.ui.common.PinView;

import io.didomi.sdk.E6;
import io.didomi.sdk.Z7;

public final class KeyEventHandler implements View.OnKeyListener {
    public final int kind;
    public final Object owner;

    /**
     * owner must have the type that kind expects, or onKey throws ClassCastException.
     */
    public KeyEventHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                PinView pinView = (PinView) this.owner;
                NullChecks.checkNotNull(pinView, "this$0");
                boolean z = false;
                // backspace key down: clear the current digit and move focus back
                if (keyEvent.getAction() == 0 && i == 67) {
                    z = true;
                    // A view not found in inputViews gives -1, which takes the else branch.
                    int indexOf = pinView.inputViews.indexOf(view);
                    // At index 2, field 2 is cleared and field 1 takes focus; at index 0 there is
                    // no earlier field, so only field 0 is cleared.
                    if (indexOf > 0) {
                        View view2 = (View) ListUtils.getOrNull(indexOf, pinView.inputViews);
                        if (view2 != null) {
                            PinEditText pinEditText = (PinEditText) view2.findViewById(ViewIds2.input_ed);
                            if (pinEditText != null) {
                                pinEditText.setText("");
                            }
                        }
                        View view3 = (View) ListUtils.getOrNull(indexOf - 1, pinView.inputViews);
                        if (view3 != null) {
                            view3.requestFocus();
                        }
                    } else {
                        View view4 = (View) ListUtils.getOrNull(indexOf, pinView.inputViews);
                        if (view4 != null) {
                            PinEditText pinEditText2 = (PinEditText) view4.findViewById(ViewIds2.input_ed);
                            if (pinEditText2 != null) {
                                pinEditText2.setText("");
                            }
                        }
                    }
                }
                // Returns true for every backspace press, even when no field was found or cleared.
                return z;
            }
            case 1:
                return E6.c((E6) this.owner, view, i, keyEvent);
            default:
                return Z7.e((Z7) this.owner, view, i, keyEvent);
        }
    }
}
