// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class m1), which no registry serves.
// A consent-screen model.
package io.didomi.sdk;

public class m1 {
}
