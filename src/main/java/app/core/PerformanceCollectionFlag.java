/*
 * Supplies the two keys that ExperimentBase reads for performance collection: the collection key
 * "firebase_performance_collection_enabled" and the enabled key "isEnabled".
 */
package app.core;

public final class PerformanceCollectionFlag extends ExperimentBase {
    public static PerformanceCollectionFlag INSTANCE;

    @Override // app.core.ExperimentBase
    public final String getCollectionKey() {
        return "firebase_performance_collection_enabled";
    }

    @Override // app.core.ExperimentBase
    public final String getEnabledKey() {
        return "isEnabled";
    }
}
