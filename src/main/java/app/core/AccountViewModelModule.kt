package app.core

import cz.obvano.core.ui.forgottenPasswordFragment.ForgottenPasswordViewModel
import cz.obvano.core.ui.pinPassword.PinPasswordViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf

/**
 * The account screens' view models: who is watching, the account page, account deletion, PIN
 * creation, the forgotten password, e-mail validation, the PIN/password check, the password change,
 * the video quality settings, the notification centre, device management and TV pairing, the profile
 * form with its age-rating and avatar pickers; each screen gets its own instance.
 */
val accountViewModelModule = org.koin.dsl.module {
    viewModel { MainViewModelDefinition()(this, it) }
    viewModelOf(::AccountViewModel)
    viewModelOf(::DeleteAccountViewModel)
    viewModelOf(::CreatePinViewModel)
    viewModelOf(::ForgottenPasswordViewModel)
    viewModelOf(::ValidateEmailViewModel)
    viewModelOf(::PinPasswordViewModel)
    viewModelOf(::ChangePasswordViewModel)
    viewModelOf(::VideoQualityViewModel)
    viewModelOf(::DeviceManagementViewModel)
    viewModelOf(::PairNewTvViewModel)
    viewModel { NotificationCenterViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AgeRatingViewModelFactory(this, it) }
    viewModelOf(::PickAvatarViewModel)
    // The profile form: whether it is a child's profile, then the profile edited (none for a new one).
    viewModel { params -> AbstractProfileViewModel(androidApplication(), params.get(), get(), get(), get(), PendingQueue(), get(), get(), params.getOrNull(), get(), get()) }
    viewModel { MobileDataViewModel(ConnectionSettings(androidApplication()), get()) }
    // Sign-in and registration (the welcome board's two ways on).
    viewModel { SingleLoginViewModelDefinition(this, it) as LoginViewModel }
    viewModel { RegistrationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The upsell screen: the plans on offer and the purchase.
    viewModel { UpsellViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The notification detail, with the arguments it was opened with.
    viewModel { params -> NotificationDetailViewModel(params.get(), get(), get(), get(), get(), get()) }
    // The profile detail (settings page and logout) with what it takes that nothing else provides.
    factory { ProfileUpdateUseCase(get()) }
    factory { SettingsRepository(get()) }
    factory { ProfileStore(get()) }
    viewModel { ProfileDetailViewModelDefinition(this, it) }
    // Automatic play (the profile's settings), over the app params' updater.
    factory { ConfigUpdaterFactory(this, it) }
    viewModel { SettingsViewModel(get(), get(), get(), get(), get()) }
    // The subscription detail: the account's current subscription.
    viewModel { SubscriptionDetailViewModel(get(), get(), get(), get()) }
    // The PIN dialog of a PIN-locked profile (PinViewModel).
    viewModelOf(::ParentalControlViewModel)
    // The account form (the account's personal data), sending its changes through UserInfoUseCase.
    viewModel { AccountSettingsViewModel(get(), get(), androidApplication(), get(), get()) }
}
