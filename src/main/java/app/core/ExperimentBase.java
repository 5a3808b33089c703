package app.core;

/**
 * A collection setting: the key it is stored under and the key of its enabled value.
 */
public abstract class ExperimentBase {
    public abstract String getCollectionKey();

    public abstract String getEnabledKey();
}
