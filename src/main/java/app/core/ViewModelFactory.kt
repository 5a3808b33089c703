package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// region ViewModels
val viewModelModule = module {
    // The first argument comes from the parameters passed when the view model is created. The
    // other four are resolved from the container.
    viewModel { OfflineMediaViewModel(it.get(), get(), get(), get(), get()) }

    // The screens' view models whose definitions stand in their own objects; each is built anew
    // for its screen from the scope and the screen's parameters.
    viewModel { ProfileDetailViewModelDefinition(this, it) }
    viewModel { ProfileViewModelDefinition2()(this, it) }
    viewModel { ProfileViewModelDefinition3(this, it) }
    viewModel { SingleLoginViewModelDefinition(this, it) as LoginViewModel }
    viewModel { StripViewModelDefinition(this, it) }
    viewModel { SubscriptionViewModelDefinition(this, it) as PlayerBasedViewModel }
    viewModel { ViewModelDefinition()(this, it) as ContentViewModel }
    viewModel { AgeRatingViewModelFactory(this, it) }
    viewModel { LiveBroadcastViewModelFactory(this, it) }
    viewModel { StripViewModelFactory(this, it) }
    viewModel { StripViewModelFactory2(this, it) as StripDetailViewModel }
    viewModel { ViewModelFactory4(this, it) }
    viewModel { ViewModelFactory5(this, it) }
    viewModel { ViewModelFactory6(this, it) }
    viewModel { DetailViewModelDefinition(this, it) }
    viewModel { notificationViewModelInitializer(this, it) }
    viewModel { profileViewModelInitializer(this, it) }
    viewModel { ViewModelInitializer(this, it) }
    viewModel { ViewModelInitializer2(this, it) }
}
