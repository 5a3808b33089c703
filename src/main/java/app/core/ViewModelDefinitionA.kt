package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinitionA : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any {
        // The params holder is ignored; all three constructor arguments are resolved from the
        // scope.
        return SettingsRepository(
            scope.get<AppPreferences>(),
            scope.get<TextSource>(),
            scope.get<Labeled>(),
        )
    }
}
