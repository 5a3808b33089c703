// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class a9), which no registry serves.
// A consent-screen fragment; its click callback has no screen here.
package io.didomi.sdk;

import android.view.View;

public class a9 {
    public static void c(a9 a, View view) {}
}
