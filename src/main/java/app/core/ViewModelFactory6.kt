/*
 * Koin factory that builds NotificationCenterViewModel. Each of its seven dependencies is resolved
 * from the given scope by the type of its parameter. The parameters holder is not read.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory6 : (Scope, ParametersHolder) -> NotificationCenterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationCenterViewModel =
        NotificationCenterViewModel(
            notificationCenterUseCase = scope.get(),
            setNotificationAsViewedUseCase = scope.get(),
            analyticsTracker2 = scope.get(),
            navigationEventStore = scope.get(),
            userConfig = scope.get(),
            clearNotificationsUseCase = scope.get(),
            scopeHolder = scope.get()
        )
}
