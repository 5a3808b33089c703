/*
 * Koin factory that builds a PinDialogViewModel, taking the property id from the first injection
 * parameter and every other dependency from the scope.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProfileEditorViewModelInitializer : BinaryFunction<Scope, ParametersHolder, PinDialogViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PinDialogViewModel = PinDialogViewModel(
        propertyId = params.elementAt<String>(0, String::class),
        configRepo = scope.get<ConfigRepository>(),
        userInfoRepo = scope.get<UserInfoRepository>(),
        authRepo = scope.get<AuthRepository>(),
        loginViewModel = scope.get<LoginViewModel>(),
        stripRepo = scope.get<StripRepository>(),
        analytics = scope.get<AnalyticsTracker2>(),
        navigationEvents = scope.get<NavigationEvents>(),
        errorDialogs = scope.get<ErrorDialogs>()
    )
}
