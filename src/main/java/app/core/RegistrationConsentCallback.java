/*
 * Didomi callback that, when invoked, registers a ConsentEventListener for the registration
 * fragment on the shared Didomi instance. Each call adds another listener.
 */
package app.core;

import cz.obvano.login.ui.registrationFragment.ConsentEventListener;
import cz.obvano.login.ui.registrationFragment.RegistrationFragment;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

public final class RegistrationConsentCallback implements DidomiCallable {
    public final RegistrationFragment fragment;

    public RegistrationConsentCallback(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void call() {
        RegistrationFragment registrationFragment = this.fragment;
        DelegatedProperty<Object>[] properties = RegistrationFragment.PROPERTIES;
        // Rejects a null fragment before anything is registered.
        NullChecks.checkParameter(registrationFragment, "this$0");
        Didomi.Companion.getInstance().addEventListener(new ConsentEventListener(registrationFragment));
    }
}
