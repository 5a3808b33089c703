// Stand-in for the Didomi consent SDK (io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity), which no
// registry serves. The TV preferences screen; its callbacks have no screen content to act on here.
package io.didomi.sdk.preferences.ctv;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class TVPreferencesDialogActivity extends AppCompatActivity {
    public static void v(TVPreferencesDialogActivity activity, View view) {
    }

    public static void o(TVPreferencesDialogActivity activity, View view) {
    }

    public static void w(TVPreferencesDialogActivity activity, View view) {
    }

    public static void m(TVPreferencesDialogActivity activity) {
    }
}
