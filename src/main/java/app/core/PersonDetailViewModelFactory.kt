/*
 * Koin definition that builds a PersonDetailViewModel from the PersonDetail passed as the first
 * parameter and the scope's DispatcherProvider.
 */
package app.core

import cz.obvano.domain.model.PersonDetail
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonDetailViewModelFactory : Function2<Scope, ParametersHolder, PersonDetailViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonDetailViewModel {
        return PersonDetailViewModel(
            parameters.elementAt<PersonDetail>(0, PersonDetail::class),
            scope.get<DispatcherProvider>()
        )
    }
}
