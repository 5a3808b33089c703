/*
 * Shows the onboarding entry screen: a swipeable pager with a dot indicator and two buttons, one
 * leading to account creation and one to login. onCreate sets a slide-in enter transition before
 * any view exists. setupViews then styles the system bars, wires the pager and buttons, lifts the
 * create-account button above the bottom inset and records a screen view.
 */
package cz.obvano.login.ui.welcomeFragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import cz.obvano.login.databinding.FragmentWelcomeBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.AnalyticsTracker
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.PagerAttachListener
import app.core.R
import app.core.ResponsiveSizes
import app.core.TabPagerAdapter
import app.core.applyWindowInsetsListener
import app.core.screenNameOf
import app.core.setEnterSlideFromEnd
import app.core.setSystemBarsAppearance
import app.core.viewBinding

class WelcomeFragment : BaseProfileFragment(R.layout.fragment_welcome), KoinComponent {

    val binding by viewBinding(FragmentWelcomeBinding::bind)
    /**
     * Koin resolves this lazily on first access, which here is the screen-view call at the end of
     * setupViews.
     */
    private val onboardingRouter: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterSlideFromEnd()
    }

    override fun setupViews() {
        requireActivity().setSystemBarsAppearance()
        val tabPagerAdapter = TabPagerAdapter(requireActivity())
        binding.welcomeViewpager.adapter = tabPagerAdapter

        // Attached after the adapter is assigned, so the pager already has its pages when the
        // indicator binds to it.
        binding.dotsIndicator.attachToPager(
            binding.welcomeViewpager,
            PagerAttachListener()
        )

        binding.onboardingCreateAccountBtn.setOnClickListener {
            findNavController().navigate(WelcomeFragmentDirections.toCreateAccount())
        }

        binding.onboardingLoginBtn.setOnClickListener {
            findNavController().navigate(WelcomeFragmentDirections.toLogin())
        }

        ResponsiveSizes.applyTabletWidth(binding.onboardingCreateAccountBtn, 1)
        ResponsiveSizes.applyTabletWidth(binding.onboardingLoginBtn, 1)

        // Only the create-account button's margin is captured and updated. It is read outside the
        // listener so each inset pass adds to the original value rather than compounding.
        val initialBottom = (binding.onboardingCreateAccountBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // Lift the buttons above the bottom window inset
        applyWindowInsetsListener(binding.container) { insets ->
            binding.onboardingCreateAccountBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = initialBottom + insets.bottom
            }
        }

        // Sends a view with a fixed onboarding id, root path and title each time setupViews runs.
        onboardingRouter.trackScreenView(
            screenName = screenNameOf(this),
            screenId = AppScreen.ONBOARDING,
            screenUrl = "/",
            title = "Vítejte",
            screenComponent = "onboarding"
        )
    }

    override fun onSetupDone() {}
}
