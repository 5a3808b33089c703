// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class a), which no registry serves.
// A consent-screen model.
package io.didomi.sdk;

public class a {
}
