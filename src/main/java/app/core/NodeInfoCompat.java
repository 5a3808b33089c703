package app.core;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** A view's accessibility node info (AndroidX's AccessibilityNodeInfoCompat) as {@link AccessibilityDelegateBase} hands it on. */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfoCompat info;

    public NodeInfoCompat(AccessibilityNodeInfoCompat info) {
        this.info = info;
    }

    /** The role the screen reader announces instead of the view's own; null keeps the view's own role. */
    public final void setRoleOverride(CharSequence role) {
        info.setRoleDescription(role);
    }
}
