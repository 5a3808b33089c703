/*
 * Static pass-throughs that forward straight to Context.getSystemService and AppOpsManager and add
 * no logic of their own.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper {
    public static <T> T getSystemService(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOp(str, str2);
    }

    /**
     * Unlike noteProxyOp, the NoThrow variant reports a denied proxy as an error mode result
     * instead of throwing a SecurityException.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOpNoThrow(str, str2);
    }

    public static String permissionToOpName(String str) {
        return AppOpsManager.permissionToOp(str);
    }
}
