// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class V7), which no registry serves.
// Holds the list item classes d and e of a purpose list.
package io.didomi.sdk;

public class V7 {
    public static class d {}
    public static class e {}
}
