// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class L6), which no registry serves.
// A TV purpose list; its callbacks have no list here.
package io.didomi.sdk;

import android.view.View;

public class L6 {
    public static void j(L6 l, J6.b item, View view) {}
    public static void q(L6 l, int position, View view, boolean hasFocus) {}
}
