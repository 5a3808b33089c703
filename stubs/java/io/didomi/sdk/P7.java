// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class P7), which no registry serves.
// A purpose list click callback; there is no list here.
package io.didomi.sdk;

import android.view.View;

public class P7 {
    public static void b(K7.a holder, V7.e item, View view) {}
}
