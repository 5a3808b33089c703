// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class Z7), which no registry serves.
// A TV consent screen; it handles no keys here.
package io.didomi.sdk;

import android.view.KeyEvent;
import android.view.View;

public class Z7 {
    /** No key is handled here, so the key event goes on to the view. */
    public static boolean e(Z7 z, View view, int keyCode, KeyEvent event) { return false; }
}
