// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class c), which no registry serves.
// A consent-screen fragment; its click callback has no screen here.
package io.didomi.sdk;

import android.view.View;

public class c {
    public static void b(c owner, View view) {}
}
