/*
 * Ties a dialog to its owner: when zaa fires, it clears the value in e_3 of the owner's resolution
 * callback, calls that callback's c(), and then dismisses the dialog only if it is still showing.
 */
package app.core;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabw;
import com.google.android.gms.common.api.internal.zap;

public final class DialogDismissCallback extends zabw {
    public final Dialog dialog;
    public final DialogOwner owner;

    public DialogDismissCallback(DialogOwner dialogOwner, Dialog dialog) {
        this.owner = dialogOwner;
        this.dialog = dialog;
    }

    @Override // com.google.android.gms.common.api.internal.zabw
    public final void zaa() {
        zap callback = this.owner.resolutionCallback;
        callback.e_3.set(null);
        callback.c();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
