/*
 * Config flag backed by the firebase_performance_collection_deactivated metadata key, with a
 * static instance slot.
 */
package app.core;

public final class DeactivatedFlag extends ConfigFlag {
    public static DeactivatedFlag instance;

    @Override
    public final String getMetadataFlag() {
        return "firebase_performance_collection_deactivated";
    }
}
