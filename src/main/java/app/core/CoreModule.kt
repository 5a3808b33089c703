package app.core

import android.app.Application
import android.content.Context
import cz.obvano.app.CleevioApp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

class CoreModule(private val appContext: CleevioApp) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // One Application instance, also resolvable when a Context is requested.
        module.single<Application> { appContext } bind Context::class
        // The app-wide navigation events, shared by every view model that navigates.
        module.single { NavigationEvents() }
        module.viewModel { MainViewModel(get(), get()) }
        module.viewModel { RatingDialogViewModel(get()) }
    }
}
