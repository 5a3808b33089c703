// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class h7), which no registry serves.
// A consent list adapter; its item click has no list here.
package io.didomi.sdk;

import android.view.View;

public class h7 {
    public static void c(b7.a holder, x6.f item, View view) {}
}
