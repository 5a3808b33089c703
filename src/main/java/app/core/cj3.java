package app.core;

/**
 * Minified name of Sentry's integration-name interface, as AppHelpers reads it: b() is the name an integration
 * registers under in Sentry's SentryIntegrationPackageStorage.
 */
public interface cj3 {
    String b();
}
