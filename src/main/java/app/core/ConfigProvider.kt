package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds the scope's configuration value provider. The companion is its Koin definition
 * (AppModule4 registers `single(definition = ConfigProvider)`).
 */
class ConfigProvider(val provider: ValueProvider) {

    companion object : (Scope, ParametersHolder) -> ConfigProvider {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigProvider = ConfigProvider(scope.get())
    }
}
