// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class E6), which no registry serves.
// A TV consent screen; it handles no keys or clicks here.
package io.didomi.sdk;

import android.view.KeyEvent;
import android.view.View;

public class E6 {
    public static void e(D2 model, View view) {}
    /** No key is handled here, so the key event goes on to the view. */
    public static boolean c(E6 e6, View view, int keyCode, KeyEvent event) { return false; }
    public static void d(D2 model, E6 e6, View view) {}
}
