// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class b7), which no registry serves.
// Holds the view holder class a of a consent list.
package io.didomi.sdk;

public class b7 {
    public static class a {}
}
