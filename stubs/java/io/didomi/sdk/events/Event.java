// Stand-in for the Didomi consent SDK (io.didomi.sdk.events.Event), which no registry serves.
package io.didomi.sdk.events;

public abstract class Event {
}
