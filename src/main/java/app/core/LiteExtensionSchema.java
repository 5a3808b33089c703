package app.core;

/**
 * The extension schema of lite messages.
 */
public final class LiteExtensionSchema extends ExtensionSchema {
}
