package app.core;

/**
 * A collection setting: the key it is stored under and the key of its enabled value.
 */
public abstract class ExperimentBase {
    // A flag names its keys in one of two forms; each form hands on to the other.
    public String getCollectionKey() {
        return getExperimentName();
    }

    public String getEnabledKey() {
        return getExperimentClassName();
    }

    public String getExperimentName() {
        return getCollectionKey();
    }

    public String getExperimentClassName() {
        return getEnabledKey();
    }

    /** The remote config key of the flag; null where the flag is not read from remote config. */
    public String getRemoteConfigKey() {
        return null;
    }
}
