// Stand-in for the Didomi consent SDK (io.didomi.sdk.events.ConsentChangedEvent), which no registry serves.
package io.didomi.sdk.events;

public class ConsentChangedEvent extends Event {
}
