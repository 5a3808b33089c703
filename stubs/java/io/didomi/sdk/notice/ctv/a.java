// Stand-in for the Didomi consent SDK (io.didomi.sdk.notice.ctv, minified class a), which no registry serves.
// The TV consent notice; its view callbacks have no notice to act on here.
package io.didomi.sdk.notice.ctv;

import android.view.View;
import android.widget.Button;

public class a {
    public static void b(Button button) {
    }

    public static void i(a notice, View view) {
    }

    public static void f(a notice, View view) {
    }

    public static void j(a notice, View view) {
    }

    public static void k(a notice, View view) {
    }
}
