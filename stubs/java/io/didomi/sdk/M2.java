// Stand-in for the Didomi consent SDK (io.didomi.sdk, minified class M2), which no registry serves.
// An event callback owner of the consent screens; there is no screen here.
package io.didomi.sdk;

import io.didomi.sdk.events.Event;

public class M2 {
    public static void b(M2 m, Event event) {}
}
