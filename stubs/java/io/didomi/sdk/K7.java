// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class K7), which no registry serves.
// A purpose list adapter; its focus callback has no list to move here.
package io.didomi.sdk;

import android.view.View;

public class K7 {
    public static void j(K7 k7, int position, View view, boolean hasFocus) {}
    public static class a {}
}
