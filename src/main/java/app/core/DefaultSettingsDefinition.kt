/*
 * A Koin definition that, on each call, builds a DefaultSettings from 0 and then sets its value to
 * 4.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DefaultSettingsDefinition : (Scope, ParametersHolder) -> DefaultSettings {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultSettings {
        val settings = DefaultSettings(0)
        settings.value = 4
        return settings
    }
}
