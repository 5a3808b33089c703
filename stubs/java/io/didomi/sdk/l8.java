// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class l8), which no registry serves.
// A consent-screen view callback; there is no screen here.
package io.didomi.sdk;

import android.view.View;

public class l8 {
    public static void e(View view) {}
}
