// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class D4), which no registry serves.
// A consent-screen model.
package io.didomi.sdk;

public class D4 {
}
