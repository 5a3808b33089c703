/*
 * Accessibility delegate that fills node info through the parent class, then clears the node's
 * role override so no custom role is reported.
 */
package app.core;

import android.view.View;

public final class AccessibilityNodeDelegate extends AccessibilityDelegateBase
{

    public AccessibilityNodeDelegate()
    {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeinfocompat)
    {
        super.onInitializeAccessibilityNodeInfo(view, nodeinfocompat);
        nodeinfocompat.setRoleOverride(null);
    }
}
