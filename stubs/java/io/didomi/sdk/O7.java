// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class O7), which no registry serves.
// A purpose list click callback; there is no list here.
package io.didomi.sdk;

import android.view.View;

public class O7 {
    public static void b(K7.a holder, V7.d item, View view) {}
}
