// Stand-in for the Didomi consent SDK (io.didomi.sdk.view.ctv.DidomiTVSwitch), which no registry serves.
// A consent switch: a click flips it.
package io.didomi.sdk.view.ctv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public class DidomiTVSwitch extends SwitchCompat {
    public DidomiTVSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(DidomiTVSwitch view, View clicked) {
        view.toggle();
    }
}
