/*
 * Shows the account's profiles as a centred, wrapping grid and switches between a pick mode and an
 * edit mode that changes what tapping a tile does. A tap stores the profile as the selection in
 * the view model, then opens either a PIN dialog or a PIN/password destination tagged with a
 * reason. The answer comes back as a fragment result under "pin_password_result", and its reason
 * decides whether profile creation opens, profile editing opens, or the chosen profile is updated.
 * editMode is shared by the back handler, the loading observer, the tap handler and the result
 * listener, and each change to it in this class is followed by updateButtons so the adapter,
 * buttons and analytics stay in step.
 */
package cz.obvano.profile.ui.whoIsWatchingFragment

import android.os.Bundle
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.core.IncludeToolbarBinding
import cz.obvano.core.ui.pinPassword.Reason
import cz.obvano.core.utils.ForgottenPasswordSource
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.domain.model.UserProfile
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentWhoIsWatchingBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.core.AppBarHeight
import app.core.BaseProfileFragment
import app.core.NavigationEvents as Navigation
import app.core.PinDialog
import app.core.PinDialogDirections
import app.core.ProfileListAdapter
import app.core.ScreenType
import app.core.ViewStyler
import app.core.WhoIsWatchingArgs
import app.core.WhoIsWatchingViewModel
import app.core.applyWindowInsetsListener
import app.core.navigateWithOptions
import app.core.setEnterAndReturnFade
import app.core.viewBinding

class WhoIsWatchingFragment : BaseProfileFragment(R.layout.fragment_who_is_watching), KoinComponent {

    private val binding by viewBinding(FragmentWhoIsWatchingBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    private val viewModel: WhoIsWatchingViewModel by viewModel()
    private val args: WhoIsWatchingArgs by navArgs()

    private var adapter: ProfileListAdapter? = null
    override val topLevel: Boolean = true

    /**
     * False means picking a profile and true means managing profiles; setupViews starts it as true
     * when args.isSomeoneWatching is false.
     */
    private var editMode = false

    /** The profile chosen for deletion while its confirmation is open. */
    var profileToDelete: UserProfile? = null

    /**
     * Cases are checked in order: coming from the menu always navigates up, even in edit mode;
     * otherwise edit mode is left first and the screen stays. Example: opened at startup in edit
     * mode, the first back returns to pick mode and the second navigates up, finishing the
     * activity when nothing is left to pop.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                args.isFromMenu -> findNavController().navigateUp()
                editMode -> {
                    editMode = false
                    updateButtons()
                }
                else -> {
                    if (!findNavController().navigateUp())
                        requireActivity().finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!args.isFromMenu) {
            // Fade transitions are set only when the screen is not opened from the menu.
            setEnterAndReturnFade(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The callback is added to the activity dispatcher with no lifecycle owner, so it stays
        // registered until onStop removes it by hand.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun onStop() {
        backCallback.remove()
        super.onStop()
    }

    override fun onDestroyView() {
        // Released with the view; setupViews builds a fresh adapter for the next view.
        adapter = null
        super.onDestroyView()
    }

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, null, false)
        toolbarBinding.appBarLayout.isVisible = false

        binding.whoIsWatchingTitle.setText(
            if (args.isSomeoneWatching) R.string.who_is_watching_title
            else R.string.profile_management_title
        )
        // With no item animator, list refreshes such as the edit-mode rebind happen without
        // animation.
        binding.whoIsWatchingRv.itemAnimator = null

        viewModel.setAddButtonsFlag()

        // Opened for profile management, the screen starts in edit mode; this is set before
        // updateButtons runs below, so the first layout already matches.
        if (!args.isSomeoneWatching) {
            editMode = true
        }

        // Adapter - recycler view
        if (adapter == null) {
            // The adapter is a fragment field, released with the view and built again for each
            // new view.
            adapter = ProfileListAdapter { requestProfileAccess(it) }
        }

        binding.whoIsWatchingRv.setHasFixedSize(true)
        // Tiles are laid out in rows that wrap onto new lines, centred on both axes.
        binding.whoIsWatchingRv.layoutManager =
            FlexboxLayoutManager(requireContext()).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
        binding.whoIsWatchingRv.adapter = adapter

        updateButtons()

        binding.whoIsWatchingManageProfilesBtn.setOnClickListener {
            editMode = true
            updateButtons()
        }

        binding.whoIsWatchingContinueDoneBtn.setOnClickListener {
            editMode = false
            updateButtons()
        }

        ViewStyler.applyStyle(binding.whoIsWatchingManageProfilesBtn, 1)
        ViewStyler.applyStyle(binding.whoIsWatchingContinueDoneBtn, 1)

        // Insets
        val margin =
            (binding.whoIsWatchingManageProfilesBtn.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        applyWindowInsetsListener(binding.container) { insets ->
            binding.whoIsWatchingManageProfilesBtn.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = margin + insets.bottom
            }
            binding.whoIsWatchingContinueDoneBtn.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = margin + insets.bottom
            }
            binding.whoIsWatchingTitle.updateLayoutParams<MarginLayoutParams> {
                // The title's top margin is replaced, not added to: the status bar inset plus the
                // app bar height.
                topMargin = insets.top + AppBarHeight
            }
        }

        // The request key and the boolean share one name. A missing reason falls into the empty
        // else branch, and a missing boolean reads as false.
        setFragmentResultListener("pin_password_result") { _, bundle ->
            val isCorrect = bundle.getBoolean("pin_password_result")
            val reason = bundle.getParcelable<Reason>("pin_password_reason")
            val isKid = bundle.getBoolean("pin_password_is_kid")

            when (reason) {
                Reason.CREATE_PROFILE -> {
                    viewModel.notificationManager.setParentalScenario(ParentalScenario.PASSWORD_CREATE_PROFILE)
                    // The kid flag from the result is passed on to the next destination.
                    navigateWithOptions(
                        findNavController(),
                        PinDialogDirections(isKid),
                        null,
                    )
                }
                Reason.MANAGE_PROFILE, Reason.PICK_PROFILE -> {
                    if (editMode) {
                        if (!isCorrect) return@setFragmentResultListener
                        // In edit mode, nothing happens unless the PIN was correct and a profile
                        // is still selected; the return inside the argument list aborts when the
                        // selection is null. Here the selection is kept.
                        viewModel.navigateToGraph(
                            Navigation.Destination.EditProfile(
                                args.isSomeoneWatching,
                                viewModel.selectedProfileFlow.value ?: return@setFragmentResultListener,
                            ),
                        )
                    } else {
                        // In pick mode, the profile is updated only on a correct PIN, but the
                        // selection is cleared in both cases.
                        viewModel.notificationManager.resetParentalScenario()
                        viewModel.apply {
                            if (isCorrect) {
                                selectedProfileFlow.value?.let { this.updateProfile(it) }
                            }
                            selectedProfileState.value = null
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profilesFlow.collect { profiles ->
                    adapter?.submitList(profiles)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingStateFlow.collect { isLoading ->
                    if (editMode) {
                        return@collect
                    }
                    binding.group.isVisible = !isLoading
                    binding.whoIsWatchingManageProfilesBtn.isVisible = !isLoading

                    binding.progress.isVisible = isLoading
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEventsFlow.collect {
                    // Whatever the event's content, it always leads to the Login destination.
                    viewModel.navigateToGraph(Navigation.Destination.Login)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addButtonsFlow.collect { visibility ->
                    binding.whoIsWatchingAddAdult.isVisible = visibility
                    binding.whoIsWatchingAddKid.isVisible = visibility
                }
            }
        }
    }

    /**
     * The profile is put in selectedProfileState before any PIN step; the result listener later
     * reads selectedProfileFlow and clears selectedProfileState. Only pick mode with hasPin ==
     * true uses PinDialog. A null or false hasPin, and every tap in edit mode, goes to
     * PinPassword.
     */
    private fun requestProfileAccess(profile: UserProfile) {
        viewModel.selectedProfileState.value = profile
        // A PIN-locked profile (the tile's lock) asks its own PIN; PinDialog answers as the PIN screen does.
        if (!editMode && profile.hasPin == true) return PinDialog.show(this, profile)
        viewModel.navigateToGraph(
            Navigation.Destination.PinPassword(
                when {
                    // The reason and scenario are paired by mode: MANAGE_PROFILE with
                    // PASSWORD_EDIT_SETTINGS in edit mode, and PICK_PROFILE with PASSWORD_ACCESS
                    // in pick mode.
                    editMode -> Reason.MANAGE_PROFILE
                    else -> Reason.PICK_PROFILE
                },
                ForgottenPasswordSource.WHO_IS_WATCHING,
                null,
                when {
                    editMode -> ParentalScenario.PASSWORD_EDIT_SETTINGS
                    else -> ParentalScenario.PASSWORD_ACCESS
                },
            ),
        )
    }

    private fun updateButtons() {
        // Update list for edit mode change
        adapter?.let {
            // The full rebind happens only when the adapter's mode actually differs, so repeated
            // calls with no change cost nothing.
            if (editMode != it.editMode) {
                it.editMode = editMode
                it.notifyDataSetChanged()
            }
        }

        // Button
        binding.whoIsWatchingManageProfilesBtn.isVisible = !editMode
        binding.whoIsWatchingContinueDoneBtn.isVisible = editMode

        // First action opens the PIN screen, second one opens profile creation directly
        binding.whoIsWatchingAddAdult.setOnClickListener {
            viewModel.withParentalPinCheck(
                {
                    viewModel.navigateToGraph(
                        Navigation.Destination.PinPassword(
                            Reason.CREATE_PROFILE,
                            ForgottenPasswordSource.WHO_IS_WATCHING,
                            false,
                            ParentalScenario.PASSWORD_CREATE_PROFILE,
                        ),
                    )
                },
                {
                    navigateWithOptions(findNavController(), PinDialogDirections(false), null)
                },
            )
        }
        // Same as the adult button, except the kid flag is true in both branches.
        binding.whoIsWatchingAddKid.setOnClickListener {
            viewModel.withParentalPinCheck(
                {
                    viewModel.navigateToGraph(
                        Navigation.Destination.PinPassword(
                            Reason.CREATE_PROFILE,
                            ForgottenPasswordSource.WHO_IS_WATCHING,
                            true,
                            ParentalScenario.PASSWORD_CREATE_PROFILE,
                        ),
                    )
                },
                {
                    navigateWithOptions(findNavController(), PinDialogDirections(true), null)
                },
            )
        }

        // Analytics
        if (editMode) {
            viewModel.notificationManager.trackScreen(
                findNavController(),
                ScreenType.EDIT_PROFILES,
                "/Správa profilu/Upravit",
                "Spravovat profily",
                "profiles_edit",
            )
        } else {
            viewModel.notificationManager.trackScreen(
                findNavController(),
                ScreenType.WHO_IS_WATCHING,
                "/Správa profilu",
                "Správa profilu",
                "profiles",
            )
        }
    }

    companion object {
        /** A profile tile was picked: asks for access to it (the PIN screen when it needs one). */
        fun onProfileSelected(fragment: WhoIsWatchingFragment, profile: UserProfile) = fragment.requestProfileAccess(profile)
    }
}
