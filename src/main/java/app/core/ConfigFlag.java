package app.core;

/**
 * A configuration flag; the metadata flag is the key it is read under from the app's manifest metadata.
 */
public abstract class ConfigFlag {
    public abstract String getMetadataFlag();
}
