// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class k8), which no registry serves.
// A vendor list screen; its click callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;

public class k8 {
    public static void n(D2 model, k8 k, View view) {}
    public static void o(D2 model, View view) {}
}
