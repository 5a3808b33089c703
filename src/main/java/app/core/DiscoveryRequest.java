/*
 * Holds a discovery request as a Bundle, with the selector's bundle nested under "selector" and an
 * activeScan flag, and keeps the parsed Selector alongside. The selector field is public and can
 * be null, so equals, hashCode and toString first call resolveSelector. That method rebuilds the
 * selector from the bundle or falls back to Selector.EMPTY, so the later reads can dereference it.
 */
package app.core;

import android.os.Bundle;

public final class DiscoveryRequest {

    public final Bundle bundle;

    public Selector selector;

    /**
     * A null selector is rejected with IllegalArgumentException before any field is set.
     */
    public DiscoveryRequest(Selector selector, boolean activeScan) {
        if (selector != null) {
            Bundle bundle = new Bundle();
            this.bundle = bundle;
            this.selector = selector;
            bundle.putBundle("selector", selector.bundle);
            bundle.putBoolean("activeScan", activeScan);
            return;
        }
        throw new IllegalArgumentException("selector must not be null");
    }

    /**
     * Restores the selector only when the field is null. If the bundle has no usable "selector"
     * entry, fromBundle returns null and Selector.EMPTY is used instead, so the field is non-null
     * afterwards.
     */
    public final void resolveSelector() {
        if (this.selector == null) {
            Selector restored = Selector.fromBundle(this.bundle.getBundle("selector"));
            this.selector = restored;
            if (restored == null) {
                this.selector = Selector.EMPTY;
            }
        }
    }

    public final boolean isActiveScan() {
        return this.bundle.getBoolean("activeScan");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DiscoveryRequest)) {
            return false;
        }
        DiscoveryRequest other = (DiscoveryRequest) obj;
        resolveSelector();
        Selector own = this.selector;
        other.resolveSelector();
        // Two requests are equal only when both resolved selectors are equal and their activeScan
        // flags match.
        if (!own.equals(other.selector) || isActiveScan() != other.isActiveScan()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        resolveSelector();
        // XOR with 1 or 0 folds the activeScan flag into the selector hash, which keeps hashCode
        // consistent with equals, since equals compares the same two values.
        return this.selector.hashCode() ^ (isActiveScan() ? 1 : 0);
    }

    @Override
    public final String toString() {
        resolveSelector();
        String selectorText = String.valueOf(this.selector);
        boolean activeScan = isActiveScan();
        resolveSelector();
        Selector current = this.selector;
        current.ensureEntries();
        // isValid is true when the selector's entries list, filled by ensureEntries, contains no
        // null element.
        return "DiscoveryRequest{ selector=" + selectorText + ", activeScan=" + activeScan + ", isValid=" + (!current.entries.contains(null)) + " }";
    }
}
