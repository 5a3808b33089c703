// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class I4), which no registry serves.
// A consent-screen click callback; there is no screen here.
package io.didomi.sdk;

import android.view.View;

public class I4 {
    public static void c(D4 model, I4 i, View view) {}
}
