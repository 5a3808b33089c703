// Stand-in for the Didomi consent SDK (io.didomi.sdk.events.EventListener), which no registry serves.
// Subclasses override the events they want; the rest are ignored.
package io.didomi.sdk.events;

public class EventListener {
    public void consentChanged(ConsentChangedEvent event) {
    }
}
