/*
 * A settings page that shows the account's profiles in a list fed from the view model and turns
 * each link into a navigation, a deeplink, a consent or help call, or a click handler given this
 * fragment. Several links share one listener class, told apart by the number passed with the
 * fragment. The handlers read or set the public fields (dialog, externalLinkOpened, profileInfo)
 * and call openUrl. A "redirect" argument can open one sub-screen over the page, once per fragment
 * instance, using the same mapping as the device and pairing links.
 */
package cz.obvano.profile.ui.profileDetailFragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.core.AccountDeleteAction
import app.core.BaseProfileFragment
import app.core.ConsentReadyCallback
import app.core.DelegatedProperty
import app.core.CrashReporter
import app.core.DeeplinkEvents
import app.core.OpenHelpArticleAction
import app.core.PrimaDualActionDialog
import app.core.ProfileAdapter
import app.core.ProfileClickListener
import app.core.ProfileDetailSaveAction
import app.core.ProfileDetailViewModel
import app.core.ProfileInfo
import app.core.ProfileLogoutClickHandler
import app.core.StateHolder
import app.core.ViewClickListener
import app.core.viewBinding
import cz.obvano.core.deeplink.ProfileRedirect
import cz.obvano.domain.model.deeplink.Deeplink
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentProfileDetailBinding
import io.didomi.sdk.Didomi
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The profile's settings page: the account's profiles (a tap makes one current), the links to the
 * profile's and account's settings screens, notification and consent settings, help, the rating
 * prompt, terms, account deletion and logout (asked in a dialog first).
 */
class ProfileDetailFragment : BaseProfileFragment(R.layout.fragment_profile_detail) {

    val binding by viewBinding(FragmentProfileDetailBinding::bind)

    /**
     * Koin resolves the view model lazily, on first access, keeping one instance per fragment for
     * as long as the fragment lives.
     */
    val viewModel: ProfileDetailViewModel by viewModel()

    /** The logout question while it shows (ProfileLogoutClickHandler). */
    var dialog: PrimaDualActionDialog? = null

    var appRouter: NavController? = null

    /** Set when a link left the app for the browser. */
    @JvmField
    var externalLinkOpened = false

    /** The shown profile, once known. */
    @JvmField
    var profileInfo: ProfileInfo? = null

    /**
     * Built on first use, so it exists before setupViews attaches it; each row tap runs
     * ProfileDetailSaveAction with this fragment and the value the adapter hands back.
     */
    private val adapter by lazy { ProfileAdapter { ProfileDetailSaveAction(this, it).invoke() } }

    override fun setupViews() {
        binding.profileDetailRv.adapter = adapter
        // Posted, so ProfileDetailRvWidthTask runs from the view's message queue after setupViews
        // has returned, not during it.
        binding.profileDetailRv.post(ProfileDetailRvWidthTask(this))
        // ProfileClickListener dispatches on its second argument, so these two links differ only
        // by that number.
        binding.linkAutomaticPlay.setOnClickListener(ProfileClickListener(this, 0))
        binding.linkVideoQuality.setOnClickListener(ProfileClickListener(this, 1))
        binding.linkMobileData.setOnClickListener { findNavController().navigate(R.id.proceed_to_mobile_data) }
        binding.linkNotifications.setOnClickListener {
            // Launched in the view's lifecycle scope, so a send still waiting when the view is
            // destroyed is cancelled.
            viewLifecycleOwner.lifecycleScope.launch { get<DeeplinkEvents>().channel.send(Deeplink.Notifications) }
        }
        binding.linkAccountDetail.setOnClickListener { findNavController().navigate(R.id.proceed_to_account_detail) }
        binding.linkDeviceManagement.setOnClickListener { openRedirect(ProfileRedirect.DEVICE_MANAGEMENT) }
        // Reuses the redirect mapping, so device management ends up under the pairing screen in
        // the back stack.
        binding.linkTvLogin.setOnClickListener { openRedirect(ProfileRedirect.PAIR_TV) }
        binding.linkNielsen.setOnClickListener { findNavController().navigate(R.id.proceed_to_nielsen) }
        // Didomi calls the callback once its SDK is ready, or straight away if it already is.
        binding.linkGdpr.setOnClickListener { Didomi.getInstance().onReady(ConsentReadyCallback(this)) }
        binding.linkSupportHelp.setOnClickListener { OpenHelpArticleAction(requireContext()).invoke() }
        binding.linkRateApp.setOnClickListener { viewModel.requestReview() }
        binding.linkConditions.setOnClickListener(ViewClickListener(this, 9))
        binding.linkDeleteAccount.setOnClickListener { AccountDeleteAction(this).invoke() }
        binding.linkLogout.setOnClickListener(ProfileLogoutClickHandler(this))
        // A deeplink's sub-screen (ProfileDetailNavDirections' redirect) opens over the page, once.
        val redirect = arguments?.getSerializable("redirect") as? ProfileRedirect
        // The flag lives on the fragment, not the view, so it survives a rebuilt view. For
        // example, with PAIR_TV the first setup opens both screens; coming back rebuilds the view,
        // finds the flag set and opens nothing. Posting defers the navigation until setup has
        // finished.
        if (redirect != null && !redirectOpened) {
            redirectOpened = true
            binding.root.post { openRedirect(redirect) }
        }
    }

    /**
     * A plain field, not saved in any Bundle, so a fragment recreated with the same arguments
     * opens the redirect again.
     */
    private var redirectOpened = false

    private fun openRedirect(redirect: ProfileRedirect) {
        val nav = findNavController()
        when (redirect) {
            ProfileRedirect.AUTOPLAY -> nav.navigate(R.id.proceed_to_automatic_play)
            ProfileRedirect.VIDEO_QUALITY -> nav.navigate(R.id.proceed_to_video_quality)
            ProfileRedirect.MOBILE_CONNECTION -> nav.navigate(R.id.proceed_to_mobile_data)
            ProfileRedirect.DEVICE_MANAGEMENT -> nav.navigate(R.id.proceed_to_device_management)
            // Two navigations in a row: back from the pairing screen lands on device management,
            // not on this page.
            ProfileRedirect.PAIR_TV -> {
                nav.navigate(R.id.proceed_to_device_management)
                nav.navigate(R.id.proceed_to_new_tv_pairing)
            }
            // Any other ProfileRedirect value is ignored and leaves the page as it is.
            ProfileRedirect.MANAGER -> nav.navigate(R.id.proceed_to_pick_profile)
            else -> Unit
        }
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and starts again on each start; submitList diffs
                // each new list against the shown one.
                viewModel.profilesWithSelected.collect { adapter.submitList(it) }
            }
        }
    }

    /** Opens [url] in the browser. */
    fun openUrl(url: String) {
        try {
            // Uri.parse does not validate the text. A URL that no installed app can open throws
            // ActivityNotFoundException, which is only recorded and shows the user nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            CrashReporter.record(e)
        }
    }

    companion object {
        /** The delegated properties as the click dispatchers read them. */
        @JvmField
        val delegatedProperties: Array<DelegatedProperty<Any>> = emptyArray()

        @JvmField
        val propertyDelegates: Array<StateHolder<Any>> = emptyArray()
    }
}
