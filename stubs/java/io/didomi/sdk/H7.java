// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class H7), which no registry serves.
// A consent-screen fragment; its click callback has no screen here.
package io.didomi.sdk;

import android.view.View;

public class H7 {
    public static void d(H7 h, View view) {}
}
