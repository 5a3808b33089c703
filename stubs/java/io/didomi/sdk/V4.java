// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class V4), which no registry serves.
// A consent-screen fragment; its callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;

public class V4 {
    public static void e(V4 v, View view) {}
    public static void i(V4 v) {}
}
