// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class J6), which no registry serves.
// Holds the list item class b of a TV purpose list.
package io.didomi.sdk;

public class J6 {
    public static class b {}
}
