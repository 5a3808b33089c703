// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class H5), which no registry serves.
// A consent-screen fragment; its callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;

public class H5 {
    public static void b(H5 h, View view) {}
    public static void d(H5 h) {}
}
