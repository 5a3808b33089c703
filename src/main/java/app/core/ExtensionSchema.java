package app.core;

/**
 * Handles the extension fields of messages of one runtime flavour.
 */
public abstract class ExtensionSchema {
}
