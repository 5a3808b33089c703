// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class r8), which no registry serves.
// A consent-screen callback owner; there is no screen here.
package io.didomi.sdk;

public class r8 {
    public static void b(l1 model, r8 r) {}
}
