// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class D2), which no registry serves.
// A consent-screen model the click callbacks receive.
package io.didomi.sdk;

public class D2 {
}
