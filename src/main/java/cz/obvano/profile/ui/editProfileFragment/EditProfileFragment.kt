/*
 * Edit screen for an existing user profile, built on the shared profile form of its base class.
 * The first setupView call seeds the view model from the profile in the navigation arguments.
 * Every call then wires observers, row click handlers and the save button, and records a page
 * view. Saving sets the loading state and runs UpdateProfileCoroutine on the view model's IO
 * dispatcher, while the observer coroutines live only as long as the fragment's view.
 */
package cz.obvano.profile.ui.editProfileFragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.core.AbstractProfileFragment
import app.core.AppLogger
import app.core.AppScreen
import app.core.EditProfilePinClick as ClickHandler2
import app.core.ClickRelay as ClickHandler3
import app.core.ProfileFormFieldClick as ClickHandler4
import app.core.ProfileFormFieldClick as ClickHandler5
import app.core.ColorRes
import app.core.EditProfileFragmentArgs
import app.core.EditProfileSavedObserver as EditProfileObserverCoroutine
import app.core.EditProfileAvatarObserver as EditProfileObserverCoroutine2
import app.core.EditProfileObserversCoroutine
import app.core.EditProfileLoadingObserver as ProfileObserversCoroutine
import app.core.StringRes
import app.core.Tracker
import app.core.UpdateProfileCoroutine
import app.core.EditProfileDeleteClick as ViewClickListener
import app.core.navigationSource
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.launch

internal class EditProfileFragment : AbstractProfileFragment() {
  /**
   * False when no profile was passed, because the null check fails before isKids is read.
   */
  override val isChildProfile: Boolean
    get() = (args.profile?.isKids == true)

  override val profile: UserProfile?
    get() = args.profile

  /**
   * Set on the first setupView call, so later calls on the same fragment instance do not seed the
   * form again from the argument profile.
   */
  private var initialized: Boolean = false

  val args: EditProfileFragmentArgs by navArgs()

  override val editMode: Boolean
    get() = args.isFromRegistration

  override val currentProfile: UserProfile?
    get() = args.profile

  /**
   * Shows the on text with the enabled colour when the view model reports an enabled pin, and the
   * off text with the neutral ink colour otherwise.
   */
  override fun updatePinState() {
    val pinItem = binding.createProfilePin
    if (viewModel.isPinEnabled()) {
      pinItem.setValue(getString(StringRes.create_profile_pin_on))
      pinItem.setColor(ColorRes.pin_enabled)
    } else {
      pinItem.setValue(getString(StringRes.create_profile_pin_off))
      pinItem.setColor(ColorRes.ink_500)
    }
  }

  override fun setupView() {
    super.setupView()
    val toolbar = toolbarBinding.toolbar
    setupToolbar(toolbar, StringRes.edit_profile_title, true)
    binding.createProfileDelete.setVisibility(View.VISIBLE)
    binding.divider4.setVisibility(View.VISIBLE)
    if (!initialized) {
      initialized = true
      this.binding.nameInput.setText(profile?.name ?: "")
      this.viewModel.updateAvatar(profile?.avatar)
      // A profile with hasPin gets the text "pin"; any other profile, or a null one, gets an empty
      // string.
      this.viewModel.updatePin(if (profile?.hasPin == true) "pin" else "")
      this.viewModel.setGender(profile?.gender ?: "M")
      this.viewModel.setBirthYear(profile?.birthYear?.toString() ?: "")
      this.viewModel.updateAgeRestriction(profile?.ageRating)
    }
    // Runs on every setupView call, not just the first, so the pin row follows the view model
    // after the seeding above.
    updatePinState()
    this.binding.saveButton.setText(getString(StringRes.account_detail_save_changes))

    // The master profile hides the delete and age restriction rows
    binding.createProfileDelete.setVisibility(if (profile?.isMaster == true) View.GONE else View.VISIBLE)
    // These assignments replace the VISIBLE set earlier for the delete row and its divider, so the
    // final state depends only on isMaster; a null profile counts as not master.
    binding.divider4.setVisibility(if (profile?.isMaster == true) View.GONE else View.VISIBLE)
    binding.createProfileAgeRestriction.setVisibility(if (profile?.isMaster == true) View.GONE else View.VISIBLE)
    binding.divider3.setVisibility(if (profile?.isMaster == true) View.GONE else View.VISIBLE)

    // These coroutines run in the view lifecycle scope, so they are cancelled when the view is
    // destroyed and started again on the next setupView call.
    viewLifecycleOwner.lifecycleScope.launch(block = EditProfileObserverCoroutine(this, null, this))
    viewLifecycleOwner.lifecycleScope.launch(block = EditProfileObserverCoroutine2(this, null, this))
    viewLifecycleOwner.lifecycleScope.launch(block = EditProfileObserversCoroutine(this, null, this))
    viewLifecycleOwner.lifecycleScope.launch(block = ProfileObserversCoroutine(this, null, this))
    this.binding.createProfilePin.setOnClickListener(ClickHandler2(this, 11))
    this.binding.createProfileAgeRestriction.setOnClickListener(ClickHandler3(this, 13))
    this.binding.createProfileBirthYear.setOnClickListener(ClickHandler4(this, 8))
    this.binding.createProfileGender.setOnClickListener(ClickHandler5(this, 10))
    this.binding.createProfileDelete.setOnClickListener(ViewClickListener(this, 10))
    this.binding.createProfilePrivacy.setOnClickListener(app.core.ViewClickListener(this, 8))
    this.binding.saveButton.addOnClickListener {
      // Loading is switched on before the update starts, and the update runs in the view model
      // scope, which is not tied to this view.
      viewModel.loadingState.setLoading(true)
      val profileViewModel = viewModel
      AppLogger.log("updateProfile")
      profileViewModel.viewModelScope.launch(
        profileViewModel.dispatchers.io(),
        block = UpdateProfileCoroutine(profileViewModel, null)
      )
    }

    with(Tracker) {
      viewModel.navigator.trackPageView(
        navigationSource(this@EditProfileFragment),
        AppScreen.EDIT_PROFILE,
        "/Správa profilu/Upravit profil",
        "Upravit profil",
        "profile_edit"
      )
    }
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
