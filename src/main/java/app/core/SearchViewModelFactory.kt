/*
 * A Koin definition that builds a SearchViewModel: it resolves ten constructor arguments from the
 * scope by type and passes the Android context last. The parameters holder is ignored.
 */
package app.core

import cz.obvano.search.ui.searchFragment.SearchViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchFragmentViewModel : Lambda<SearchViewModel>(2), Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(receiver: Scope, parameters: ParametersHolder): SearchViewModel = SearchViewModel(
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.get(),
        receiver.androidContext()
    )
}
