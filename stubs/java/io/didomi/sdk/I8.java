// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class I8), which no registry serves.
// A consent-screen fragment; its callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;

public class I8 {
    public static void e(I8 i, View view) {}
    public static void d(m1 model) {}
}
