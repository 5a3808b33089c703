// Stand-in for the Didomi consent SDK (io.didomi.sdk.view.mobile.DidomiToggle), which no registry serves.
// A consent switch: a click flips it.
package io.didomi.sdk.view.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public class DidomiToggle extends SwitchCompat {
    public DidomiToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(DidomiToggle view, View clicked) {
        view.toggle();
    }
}
