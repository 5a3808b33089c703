// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class w0), which no registry serves.
// A consent-screen fragment; its click callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;

public class w0 {
    public static void d(w0 w, View view) {}
    public static void f(w0 w, View view) {}
}
