package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The configuration value provider as the graph hands it out; ProviderHolder2 is the one kind
 * (ConfigProviderFactory builds it). The companion is its Koin definition (AppModule4 registers
 * `single(definition = ConfigProvider)`) and builds it from a provider (`ConfigProvider(get())`).
 */
interface ConfigProvider {

    companion object : (Scope, ParametersHolder) -> ConfigProvider {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigProvider = ProviderHolder2(scope.get())

        operator fun invoke(provider: ValueProvider): ConfigProvider = ProviderHolder2(provider)
    }
}
