package app.core;

import io.sentry.SentryIntegrationPackageStorage;

import java.util.Set;

/** Sentry's register of the integrations in use; integrations is Sentry's own live set of their names. */
public final class IntegrationRegistry {
    public final Set<String> integrations;

    private IntegrationRegistry(Set<String> integrations) {
        this.integrations = integrations;
    }

    public static IntegrationRegistry getInstance() {
        return new IntegrationRegistry(SentryIntegrationPackageStorage.getInstance().getIntegrations());
    }
}
