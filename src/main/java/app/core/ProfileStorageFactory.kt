/*
 * A Koin definition that builds a StateHolder2 from two strip-item flows, the Android context and
 * the analytics tracker, all resolved from the scope; the parameters are not used.
 */
package app.core

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileStorageFactory : Function2<Scope, ParametersHolder, StateHolder2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StateHolder2 {
        val stripItemFlow = scope.get<StripItemFlow>()
        val stripItemsFlow = scope.get<StripItemsFlow>()
        val context: Context = scope.androidContext()
        val tracker = scope.get<AnalyticsTracker3>()
        return StateHolder2(context, stripItemFlow, stripItemsFlow, tracker)
    }
}
