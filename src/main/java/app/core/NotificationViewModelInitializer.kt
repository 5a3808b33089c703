/*
 * Supplies a Koin factory for NotificationViewModel that takes notification, text and deeplink
 * from the call's parameters and resolves every other constructor argument from the scope.
 */
package app.core

import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.deeplink.Deeplink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The destructuring reads the parameters by position, so callers must pass notification, text and
 * deeplink in that order; each get() infers its type from the constructor slot it fills.
 */
val notificationViewModelInitializer: Scope.(ParametersHolder) -> NotificationViewModel =
    { (notification: Notification, text: String, deeplink: Deeplink) ->
        NotificationViewModel(
            notification,
            get(),
            get(),
            get(),
            text,
            deeplink,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
