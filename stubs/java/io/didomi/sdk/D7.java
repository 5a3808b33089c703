// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class D7), which no registry serves.
// A consent-screen click callback; there is no screen here.
package io.didomi.sdk;

import android.view.View;

public class D7 {
    public static void c(Z1 model, View view) {}
}
