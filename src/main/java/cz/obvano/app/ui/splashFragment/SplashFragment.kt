/*
 * Runs the splash screen: while the view is at least STARTED, it collects three flows and turns
 * the billing layer's next start step into a navigation destination emitted through the purchase
 * repository. A purchase event starts a product check. That check's result arrives on the view
 * model's purchaseFlow, which either sends the token with its price or marks the purchase as
 * checked. startLottieAnimation starts the token check and reports animation progress. onStop
 * resets the next step.
 */
package cz.obvano.app.ui.splashFragment

import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.R
import cz.obvano.app.databinding.FragmentSplashBinding
import app.core.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.core.BaseProfileFragment
import app.core.NavigationEvents
import app.core.SplashViewModel
import app.core.StartScreen
import app.core.br7
import app.core.checkTokenCoroutine
import app.core.resetNextStep
import app.core.setAnimationFinished

class SplashFragment: BaseProfileFragment(R.layout.fragment_splash), KoinComponent {

	val viewModel: SplashViewModel by  viewModel<SplashViewModel>()

	/**
	 * Each collector lives inside repeatOnLifecycle(STARTED), so it is cancelled when the view
	 * stops and relaunched when it starts again. Any flow that replays its latest value will
	 * therefore be handled again after each restart.
	 */
	override fun bindObservers() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// A null purchase means there is nothing to verify, so the purchase is marked as
				// checked at once rather than waiting for checkProduct.
				viewModel.billing.eventBus.purchaseFlow.collect { purchase ->
					if(purchase != null) {
						br7.a.f("tagq product check needed")
						viewModel.checkProduct()
					} else {
						br7.a.f("tagq no product to check")
						viewModel.billing.setPurchaseChecked()
					}
				}
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.purchaseFlow.collect { value ->
					if(value == null) return@collect
					// An empty history and a null first entry both end in setPurchaseChecked, so
					// the check completes even when no token can be sent.
					if(value.purchaseHistory.isNullOrEmpty()) {
						viewModel.billing.setPurchaseChecked()
						return@collect
					}
					val purchase = value.purchaseHistory?.firstOrNull()
					if(purchase == null) {
						viewModel.billing.setPurchaseChecked()
						return@collect
					}
					// A missing price falls back to zero and "CZK". For example, a null price
					// sends 0L with currency "CZK".
					val priceVal = value.price?.first ?: 0L
					val priceCurrency = value.price?.second ?: "CZK"
					br7.a.f("tagq sending product to check")
					viewModel.trySendToken(
						token = purchase.purchaseToken,
						price = priceVal,
						currency = priceCurrency
					)
				}
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// Each handled StartScreen value maps to exactly one destination, with null as the
				// second argument. Values that fall into else emit nothing, so no navigation is
				// emitted for them.
				viewModel.billing.nextScreenStep.collect{
					br7.a.f("Next state -> ${it.name}")

					when(it) {
						StartScreen.LOGGED_BUT_OFFLINE -> {
							viewModel.purchaseRepository.emitDestination(
								NavigationEvents.Destination.Offline(coldStart = true),
								null
							)
						}

						StartScreen.REFRESH_TOKEN_EXPIRED,
						StartScreen.NOT_LOGGED_IN -> {
							viewModel.purchaseRepository.emitDestination(
								NavigationEvents.Destination.Home,
								null
							)
						}

						StartScreen.EMAIL_NOT_VERIFIED -> {
							viewModel.purchaseRepository.emitDestination(
								NavigationEvents.Destination.EmailValidation(
									email = viewModel.billing.lastScreen,
									isFromRegistration = false
								),
								null
							)
						}

						StartScreen.GO_TO_APP -> {
							viewModel.purchaseRepository.emitDestination(
								NavigationEvents.Destination.Login,
								null
							)
						}

						StartScreen.PICK_PROFILE -> {
							viewModel.purchaseRepository.emitDestination(
								NavigationEvents.Destination.PickProfile(),
								null
							)
						}

						StartScreen.DEVICE_MANAGER -> {
							viewModel.purchaseRepository.emitDestination(
								NavigationEvents.Destination.DeviceManagement(isFromLogin = true),
								null
							)
						}

						StartScreen.SHOW_NOTIFICATION_SCREEN -> {
							viewModel.purchaseRepository.emitDestination(
								NavigationEvents.Destination.Back,
								null
							)
						}
						else -> {}
					}
				}
			}
		}
	}

	override fun onStop() {
		// The reset is launched on the billing object's own scope and IO dispatcher, not the
		// view's lifecycle scope, so the fragment's lifecycle does not cancel it.
		viewModel.billing.scope.launch(viewModel.billing.dispatchers.io()) {
			viewModel.billing.resetNextStep()
		}
		super.onStop()
	}

  private val binding by viewBinding(FragmentSplashBinding::bind)

	override fun startLottieAnimation() {
		// The three global animation scales are read in list order, which the destructuring relies
		// on. Each defaults to 1.0 when the setting is absent.
		val (androidAnimationScale,
			androidTransitionScale,
			androidWindowScale ) = listOf(
				Settings.Global.ANIMATOR_DURATION_SCALE,
				Settings.Global.TRANSITION_ANIMATION_SCALE,
				Settings.Global.WINDOW_ANIMATION_SCALE
			).map {
				Settings.Global.getFloat(context?.contentResolver, it, 1.0f)
			}

		// Any system animation scale turned off means the splash animation will not play
		if(androidAnimationScale == 0f || androidTransitionScale == 0f || androidWindowScale == 0f)
			viewModel.billing.setAnimationFinished()

		// The token check starts whether or not the animation was marked finished. Progress is
		// then forwarded as the animator's fraction, from 0 to 1.
		viewModel.billing.checkTokenCoroutine(requireActivity())
		binding.animationView.addAnimatorUpdateListener { animation ->
			viewModel.updateProgress(animation.animatedFraction)
		}
	}

}
