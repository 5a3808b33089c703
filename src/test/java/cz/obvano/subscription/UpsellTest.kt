package cz.obvano.subscription

import android.view.View
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.core.AuthRemoteSource
import app.core.BillingManager
import app.core.ErrorDialogs
import app.core.ErrorType
import app.core.SubscriptionTier
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.profile.AccountScreens
import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment
import cz.obvano.subscription.ui.upsellFragment.UpsellFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The subscription detail and the upsell, from the launcher; the stub's account is free and Play grants no purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class UpsellTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    /**
     * From the launcher to home, whose premium card ("All films, no ads", first of "Go premium") opens the upsell; the player's
     * report that the plan is too low (the app's dialog), whose upgrade opens the detail.
     */
    private fun subscriptionDetail(): Pair<MainActivity, SubscriptionDetailFragment> {
        val activity = MainScreens.home()
        assertEquals("UpsellFragment", MainScreens.tapCard(activity, "Go premium", 0))
        GlobalContext.get().get<ErrorDialogs>().showDialog(ErrorType.Subscription_NotEnough)
        val tooLow = AccountScreens.waitFor { activity.supportFragmentManager.findFragmentByTag("dialog_" + ErrorType.Subscription_NotEnough.name)?.view }!!
        tooLow.findViewById<View>(R.id.dialog_action_right).performClick()
        assertEquals("SubscriptionDetailFragment", AppStart.settle(activity))
        return activity to MainScreens.shown(activity)
    }

    /** The detail's plan change: the upsell with its plans loaded. */
    private fun upsell(activity: MainActivity, detail: SubscriptionDetailFragment): UpsellFragment {
        AccountScreens.waitFor { detail.binding.level.text.takeIf { it.isNotEmpty() } }
        detail.binding.changeButton.performClick()
        assertEquals("UpsellFragment", AppStart.settle(activity))
        val screen = MainScreens.shown<UpsellFragment>(activity)
        AccountScreens.waitFor { screen.adapter.currentList.takeIf { it.isNotEmpty() } }
        return screen
    }

    private fun unpaid() = !runBlocking { GlobalContext.get().get<AuthRemoteSource>().fetchConfig().first.data }!!.primaPlayActive!!.paidSubscription

    @Test
    fun theSubscriptionDetailShowsTheFreePlanAndTheUpsellGrantsNoPurchase() {
        val (activity, detail) = subscriptionDetail()
        // The stub's account has no paid plan: FREE, at 0, paid through nothing.
        assertEquals("Current plan: FREE", AccountScreens.waitFor { detail.binding.level.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("0.0 CZK a month", detail.binding.price.text.toString())
        assertFalse(detail.binding.partnerPaymentButton.isShown)

        // The voucher is used on the web: the coupon page opens, signed with the session.
        detail.binding.voucherButton.performClick()
        val voucher = AccountScreens.waitFor { detail.childFragmentManager.findFragmentByTag("voucher_dialog")?.view }!!
        voucher.findViewById<View>(R.id.dialog_action_top).performClick()
        val page = shadowOf(activity.application).nextStartedActivity.data.toString()
        assertTrue(page, page.contains("mobile/verify") && page.contains("kupon"))

        // The plan change opens the upsell at premium: the backend's plans, FREE first (level 1 at position 0), FREE marked.
        val screen = upsell(activity, detail)
        assertEquals(listOf(SubscriptionTier.FREE to 0, SubscriptionTier.LIGHT to 99, SubscriptionTier.PREMIUM to 199),
            screen.adapter.currentList.map { it.level to it.currentPrice })
        assertEquals(SubscriptionTier.FREE.level, screen.adapter.selectedLevel)

        // Premium, then the subscribe button: the plan's Play product starts Play's purchase flow, which the
        // store refuses (billing unavailable here): the choice is reset, the screen stays and the account stays free.
        screen.pager.currentItem = SubscriptionTier.PREMIUM.level - 1
        activity.findViewById<View>(R.id.subscription_btn).performClick()
        assertEquals("premium_monthly", screen.viewModel.selectedProduct.value)
        assertEquals(Unit, AccountScreens.waitFor { Unit.takeIf { screen.viewModel.selectedProduct.value == null } })
        assertEquals("premium_monthly", screen.viewModel.productsForSaleFlows.value.productDetails?.productId)
        assertEquals("UpsellFragment", AppStart.settle(activity))
        assertNull(GlobalContext.get().get<BillingManager>().purchaseFlow.replayCache.lastOrNull())
        assertTrue(unpaid())

        // Play's billing service drops (the test's own call): the app says Google's billing is out of order; OK leaves the upsell.
        BillingManager.BillingConnectionListener(MutableStateFlow(false), GlobalContext.get().get<BillingManager>()).onBillingServiceDisconnected()
        val outOfOrder = AccountScreens.waitFor { activity.supportFragmentManager.findFragmentByTag("dialog_" + ErrorType.BillingGoogleOutOfOrder.name)?.view }!!
        assertTrue(AccountScreens.visibleTexts(outOfOrder).contains(activity.getString(R.string.billing_google_out_of_order)))
        outOfOrder.findViewById<View>(R.id.dialog_action).performClick()
        assertEquals("SubscriptionDetailFragment", AppStart.settle(activity))
        assertTrue(unpaid())
    }

    /** A premium title on the free tier (Night Shift, second of "New releases"): its locked button opens the upsell at premium; the account stays free. */
    @Test
    fun aPremiumTitlesLockedButtonOpensTheUpsellAtPremium() {
        val activity = MainScreens.home()
        assertEquals("VideoDetailFragment", MainScreens.tapCard(activity, "New releases", 1))
        val detail = MainScreens.shown<AbstractDetailFragment>(activity)
        MainScreens.waitFor(activity) { detail.binding.contentTitle.text == "Night Shift" && detail.binding.upsellContent.isShown && !detail.binding.playContent.isShown }
        detail.binding.upsellContent.performClick()
        assertEquals("UpsellFragment", AppStart.settle(activity))
        assertEquals(SubscriptionTier.PREMIUM.level, MainScreens.shown<UpsellFragment>(activity).args.value.selectedLevel)
        assertTrue(unpaid())
    }

    @Test
    fun aPartnersSubscriberIsSentToThePartnersPages() {
        server.setPartner("viewer@example.com", "sledovani-tv")
        val (activity, detail) = subscriptionDetail()
        // The detail's partner payment page.
        AccountScreens.waitFor { detail.binding.partnerPaymentButton.takeIf { it.isShown } }!!.performClick()
        assertEquals("https://sledovanitv.cz/predplatne", shadowOf(activity.application).nextStartedActivity.data.toString())

        // The upsell shows the plans without prices (the partner bills them); a plan opens the partner's page of it, not Play.
        val screen = upsell(activity, detail)
        assertEquals(true, AccountScreens.waitFor { screen.adapter.hidePrices.takeIf { it } })
        screen.pager.currentItem = SubscriptionTier.PREMIUM.level - 1
        activity.findViewById<View>(R.id.subscription_btn).performClick()
        assertEquals("https://sledovanitv.cz/balicek-prima-plus-premium", shadowOf(activity.application).nextStartedActivity.data.toString())
        assertNull(screen.viewModel.selectedProduct.value)
        assertTrue(unpaid())
    }

    @Test
    fun aPurchaseTheBackendDoesNotVerifyLeavesTheAccountUnpaid() {
        val (activity, detail) = subscriptionDetail()
        val screen = upsell(activity, detail)

        // The test's own call: Play reports a new, unacknowledged subscription purchase.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"${activity.packageName}","productId":"premium_monthly","purchaseToken":"token-0123456789-abcdefghij","acknowledged":false,"purchaseState":1}""",
            "signature"
        )
        GlobalContext.get().get<BillingManager>()
            .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(purchase))

        // The token goes to the backend, which does not verify it: the screen warns and the account stays unpaid.
        // The app tries the token 11 times, half a second apart, before it reports the refusal.
        val dialog = (AccountScreens.waitFor { screen.childFragmentManager.findFragmentByTag("payment error")?.view }
            ?: AccountScreens.waitFor { screen.childFragmentManager.findFragmentByTag("payment error")?.view })!!
        val texts = AccountScreens.visibleTexts(dialog)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.warning)))
        // The backend's error code (RECEIPT_NOT_VERIFIED in the error body) gives the billing text.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.billing_receipt_not_verified)))
        assertTrue(unpaid())
    }
}
