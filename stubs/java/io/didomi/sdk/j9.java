// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class j9), which no registry serves.
// A consent-screen view callback; there is no screen here.
package io.didomi.sdk;

import android.view.View;

public class j9 {
    public static void d(View view, a model) {}
}
