/*
 * Narrows getProfileSet from ProfileSetProvider so that it returns a SourceMarker.
 */
package app.core;

public interface ProfileSource extends ProfileSetProvider {
    @Override // app.core.ProfileSetProvider
    SourceMarker getProfileSet();
}
