// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class E7), which no registry serves.
// A consent-screen click callback; there is no screen here.
package io.didomi.sdk;

import android.view.View;

public class E7 {
    public static void o(E2 model, View view) {}
}
