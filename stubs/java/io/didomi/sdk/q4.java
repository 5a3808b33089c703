// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class q4), which no registry serves.
// A consent-screen fragment; its callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;

public class q4 {
    public static void c(q4 q, View view) {}
    public static void e(q4 q) {}
}
