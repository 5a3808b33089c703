/*
 * Sets up the profile-creation screen on top of the shared profile fragment. It takes the child
 * flag and any preset profile from the navigation arguments, and it hides the delete and privacy
 * rows along with their dividers. setupViews attaches the row click handlers and records the page
 * view. It also starts collectors so that picked images, colors and errors from the view model
 * reach the shared handlers. updatePinState sets the PIN row's label and color from the pin state.
 */
package cz.obvano.profile.ui.createProfileFragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AbstractProfileFragment
import app.core.Analytics
import app.core.AppScreen
import app.core.CreateProfilePinClick as ClickDispatcher
import app.core.ClickForwarder
import app.core.ClickRelay
import app.core.ClickRouter
import app.core.CreateProfileFragmentArgs
import app.core.ForceShowNoticeCallable
import cz.obvano.domain.model.UserProfile
import cz.obvano.profile.R
import io.didomi.sdk.Didomi
import kotlinx.coroutines.launch

internal class CreateProfileFragment : AbstractProfileFragment() {
    private val navArgs: CreateProfileFragmentArgs by navArgs()

    override val isEditing: Boolean
        get() = navArgs.isFromRegistration

    /**
     * This is always null, unlike profile, which may carry a preset profile from the navigation
     * arguments.
     */
    override val currentProfile: UserProfile?
        get() = null

    override val isChildProfile: Boolean
        get() = navArgs.kidProfile

    override val profile: UserProfile?
        get() = navArgs.profile

    override fun setupViews() {
        super.setupViews()
        binding.createProfileDelete.visibility = View.GONE
        binding.divider4.visibility = View.GONE
        binding.createProfilePrivacy.visibility = View.GONE
        binding.divider3.visibility = View.GONE
        // Each tap passes true to the age-rating repository. It then asks Didomi to force its
        // consent notice once the SDK is ready and registers didomiListener for the events that
        // follow.
        binding.createProfileConsents.addOnClickListener {
            viewModel.ageRatingRepository.update(true)
            Didomi.getInstance().onReady(ForceShowNoticeCallable(this))
            Didomi.getInstance().addEventListener(didomiListener)
        }
        binding.createProfilePin.setOnClickListener(ClickDispatcher(this, 5))
        binding.createProfileImage.setOnClickListener(ClickRouter(this, 7))
        binding.createProfilePrivacy.setOnClickListener(ClickForwarder(this, 10))
        binding.createProfileAge.setOnClickListener(ClickRelay(this, 12))

        Analytics.trackPage(
            navigator = viewModel.navigator,
            navigationController = findNavController(),
            currentScreen = AppScreen.CREATE_PROFILE,
            screenName = "/Správa profilu/Nový",
            trackInfoPageName = "Přidat nový profil",
            trackInfoEventName = "profile_add"
        )

        // These collectors run in the view lifecycle scope, so they are cancelled when the
        // fragment's view is destroyed. A null picked color stays null instead of being converted
        // with toInt.
        viewLifecycleOwner.lifecycleScope.launch { collectLatest(viewModel.lastPickedMediaDrawable, ::processPictureSelected) }
        viewLifecycleOwner.lifecycleScope.launch { collectLatest(viewModel.lastPickedColor) { processColorPicked(it?.toInt()) } }
        viewLifecycleOwner.lifecycleScope.launch { collectLatest(viewModel.errorMesasges, { processErrorMessage(it, getCustomSnackBarView()) }, { mustHandle() }) }
    }

    override fun updatePinState() {
        with(binding.createProfilePin) {
            // The PIN shows as on if either the view model's hasPin or the initial profile's
            // hasPin is true, and a missing initial profile counts as off. For example, hasPin
            // false with a null initialProfile gives create_profile_pin_off in ink_500.
            val (secondaryLabelStringRes, color) = when {
                viewModel.hasPin -> Pair(
                    R.string.create_profile_pin_on,
                    R.color.pin_enabled
                )

                viewModel.initialProfile?.hasPin ?: false -> Pair(
                    R.string.create_profile_pin_on,
                    R.color.pin_enabled
                )

                else -> Pair(R.string.create_profile_pin_off, R.color.ink_500)
            }
            setValue(getString(secondaryLabelStringRes))
            setColor(color)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
