package cz.obvano.login.ui.registrationFragment

import io.didomi.sdk.events.EventListener

/** The registration form's Didomi listener; like the profile forms' listener it overrides no event. */
class ConsentEventListener(val fragment: RegistrationFragment) : EventListener()
