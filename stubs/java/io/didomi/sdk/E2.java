// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class E2), which no registry serves.
// A consent-screen model.
package io.didomi.sdk;

public class E2 {
}
