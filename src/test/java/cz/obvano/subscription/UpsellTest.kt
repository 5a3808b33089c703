package cz.obvano.subscription

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import cz.obvano.subscription.ui.upsellFragment.UpsellFragment
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.BillingManager
import app.core.SubscriptionAdapter
import app.core.SubscriptionTier
import cz.obvano.profile.AccountScreens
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
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 28: the upsell screen of the subscription graph, against the stub server, with no purchase on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class UpsellTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun upsellShowsTheStubsPlansAndTheAccountStaysUnpaid() {
        val account = AccountScreens.signIn()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_subscription, R.id.upsellFragment)
        val list = activity.findViewById<RecyclerView>(R.id.subscription_list_rv)
        val adapter = list.adapter as SubscriptionAdapter
        // The plans are the backend's prices, FREE first; the current plan (FREE) is the one selected.
        val plans = AccountScreens.waitFor { adapter.currentList.takeIf { it.isNotEmpty() } }!!
        assertEquals(SubscriptionTier.FREE to 0, plans.first().let { it.level to it.currentPrice })
        assertEquals(setOf(SubscriptionTier.FREE to 0, SubscriptionTier.LIGHT to 99, SubscriptionTier.PREMIUM to 199),
            plans.map { it.level to it.currentPrice }.toSet())
        assertEquals(SubscriptionTier.FREE.level, adapter.selectedLevel)
        AccountScreens.waitFor { list.findViewHolderForAdapterPosition(0) }

        // No purchase on the device: the store has none, and the account stays unpaid (premium stays locked).
        assertNull(GlobalContext.get().get<BillingManager>().purchaseFlow.replayCache.lastOrNull())
        val info = runBlocking { account.fetchConfig().first.data }!!
        assertFalse(info.primaPlayActive!!.paidSubscription)
        assertEquals(SubscriptionTier.FREE.level, GlobalContext.get().get<AppPreferences>().subscriptionLevel ?: SubscriptionTier.FREE.level)

        // Subscribe on the premium card: the plan's Play product is the backend's premium product; Play
        // has nothing for sale, so no purchase flow starts and the account stays unpaid.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as UpsellFragment
        val premium = plans.indexOfFirst { it.level == SubscriptionTier.PREMIUM }
        screen.pager.currentItem = premium
        AccountScreens.waitFor { list.findViewHolderForAdapterPosition(premium) }!!
            .itemView.findViewById<TextView>(R.id.more_about_tarifs).performClick()
        assertEquals("premium_monthly", screen.viewModel.selectedProduct.value)
        assertNull(GlobalContext.get().get<BillingManager>().purchaseFlow.replayCache.lastOrNull())
        assertFalse(runBlocking { account.fetchConfig().first.data }!!.primaPlayActive!!.paidSubscription)
    }

    @Test
    fun aPurchaseTheBackendDoesNotVerifyLeavesTheAccountUnpaid() {
        val account = AccountScreens.signIn()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_subscription, R.id.upsellFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val screen = AccountScreens.waitFor { host.childFragmentManager.primaryNavigationFragment as? UpsellFragment }!!
        AccountScreens.waitFor { screen.adapter.currentList.takeIf { it.isNotEmpty() } }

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
        assertFalse(runBlocking { account.fetchConfig().first.data }!!.primaPlayActive!!.paidSubscription)
    }
}
