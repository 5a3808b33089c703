// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class R8), which no registry serves.
// A consent-screen fragment; its click callbacks have no screen here.
package io.didomi.sdk;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;

public class R8 {
    public static void c(R8 r, View view) {}
    public static void e(String text, AppCompatButton button, View view) {}
}
