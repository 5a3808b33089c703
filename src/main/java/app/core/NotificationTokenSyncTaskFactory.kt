/*
 * Builds a NotificationTokenSyncTask from two scope dependencies, passed positionally with
 * AppPreferences first and TokenSource second.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationTokenSyncTaskFactory : Function2<Scope, ParametersHolder, NotificationTokenSyncTask> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): NotificationTokenSyncTask =
        NotificationTokenSyncTask(
            scoped.get<AppPreferences>(),
            scoped.get<TokenSource>()
        )
}
