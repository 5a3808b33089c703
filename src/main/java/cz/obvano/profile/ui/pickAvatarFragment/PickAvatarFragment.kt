/*
 * Shows a list of avatars passed in through navigation arguments, lets the user pick one, and
 * returns the choice to the profile screen. The avatar list is written into the view model, and
 * the fragment collects the view model's avatars flow into the adapter. Taps in the adapter record
 * the selection in the view model and enable the confirm button. Confirming posts the selection as
 * a fragment result and pops this screen off the back stack.
 */
package cz.obvano.profile.ui.pickAvatarFragment

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.IncludeToolbarBinding
import cz.obvano.domain.model.Avatar
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentPickAvatarBinding
import cz.obvano.profile.ui.myProfileFragment.MyProfileFragment
import app.core.AppScreen
import app.core.Analytics
import app.core.AvatarAdapter
import app.core.BaseProfileFragment
import app.core.PickAvatarFragmentArgs
import app.core.PickAvatarViewModel
import app.core.ResponsiveSizes
import app.core.analyticsContext
import app.core.applyWindowInsetsListener
import app.core.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.br7

class PickAvatarFragment : BaseProfileFragment(R.layout.fragment_pick_avatar) {

    private val binding by viewBinding(FragmentPickAvatarBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    private val viewModel by viewModel<PickAvatarViewModel>()
    private val navArgs by navArgs<PickAvatarFragmentArgs>()
    override val showUpButton = true

    /**
     * Built lazily on first access; its handler reads the fragment's binding and view model when
     * invoked.
     */
    private val avatarAdapter by lazy { AvatarAdapter(AvatarSelectionHandler()) }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.avatars.collect(AvatarsEmitter())
            }
        }
    }

    override fun setupViews() {
        setupToolbar(
            toolbarBinding.toolbar,
            title = R.string.pick_avatar_title,
            showBackButton = true
        )

        viewModel.avatarsState.value = navArgs.avatarList.avatars

        // The button is enabled here only when the caller passed a current avatar; otherwise
        // AvatarSelectionHandler enables it on the first tap.
        navArgs.currentlySelectedAvatar?.let {
            viewModel.selectAvatar(it)
            binding.pickAvatarBtn.isEnabled = true
        }

        with(binding.pickAvatarRv) {
            setHasFixedSize(true)
            adapter = avatarAdapter
        }

        binding.pickAvatarBtn.setOnClickListener {
            // The key and extra name come from MyProfileFragment so its result listener can find
            // this bundle.
            setFragmentResult(
                MyProfileFragment.PICK_AVATAR_FRAGMENT_RESULT_KEY,
                bundleOf(MyProfileFragment.EXTRA_SELECTED_AVATAR to viewModel.selectedAvatar)
            )
            this.findNavController().popBackStack()
        }
        ResponsiveSizes.applyTabletWidth(binding.pickAvatarBtn, 1)

        // Keeps the button above the system bars
        val bottomOffset = binding.pickAvatarBtn.marginBottom
        applyWindowInsetsListener(binding.container) {
            binding.pickAvatarBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bottomOffset + it.bottom
            }
        }

        with(Analytics.TrackerDefaults) {
            viewModel.selectedAvatar.trackScreenView(
                context = analyticsContext(this@PickAvatarFragment),
                screen = AppScreen.PROFILE_AVATAR,
                attributionText = "/Správa profilu/Upravit profil/Foto",
                eventName = "Upravit foto profilu",
                eventCategory = "profile_photo"
            )
        }
    }

    /**
     * Passed to AvatarAdapter as a plain (Avatar) -> Unit callback.
     */
    private inner class AvatarSelectionHandler : Function1<Avatar, Unit> {
        override fun invoke(selection: Avatar) {
            br7.a.a("null, selection: $selection")
            binding.pickAvatarBtn.isEnabled = true
            viewModel.selectAvatar(selection)
        }
    }

    /**
     * Hands each emitted list to the adapter's submitList.
     */
    private inner class AvatarsEmitter : FlowCollector<List<Avatar>> {
        override suspend fun emit(value: List<Avatar>) {
            avatarAdapter.submitList(value)
        }
    }
}
