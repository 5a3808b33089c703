// Stand-in for the Didomi consent SDK (io.didomi.sdk.models.InternalPurpose), which no registry serves.
package io.didomi.sdk.models;

public class InternalPurpose {
}
