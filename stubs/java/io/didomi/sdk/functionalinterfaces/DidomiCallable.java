// Stand-in for the Didomi consent SDK (io.didomi.sdk.functionalinterfaces.DidomiCallable), which no registry serves.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call();
}
