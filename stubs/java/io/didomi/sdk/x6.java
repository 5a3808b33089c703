// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class x6), which no registry serves.
// Holds the list item class f of a consent list.
package io.didomi.sdk;

public class x6 {
    public static class f {}
}
