package app.core;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * AndroidX's AccessibilityDelegateCompat under the name the app's delegates extend; the node info reaches
 * them as a {@link NodeInfoCompat}.
 */
public class AccessibilityDelegateBase extends AccessibilityDelegateCompat {

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeAccessibilityNodeInfo(host, new NodeInfoCompat(info));
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
