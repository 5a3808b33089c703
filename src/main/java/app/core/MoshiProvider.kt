package app.core

import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The app's Moshi: the JSON-RPC error adapter before Moshi's built-in ones, which find the generated
 * adapters of the classes marked JsonClass.
 */
object MoshiProvider : (Scope, ParametersHolder) -> Moshi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi =
        com.squareup.moshi.Moshi.Builder()
            .add(JsonRpcErrorAdapter())
            .build()
}
