package cz.obvano.subscription.ui.subscriptionDetailFragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.CouponLinkAction
import app.core.CrashReporter
import app.core.NavigationEvents
import app.core.OpenHelpArticleAction2
import app.core.OverlayInfo
import app.core.PaymentDialogs
import app.core.PrimaryActionDialog
import app.core.SubscriptionDetailViewModel
import app.core.SubscriptionStore
import app.core.SubscriptionTier
import app.core.TripleActionDialog
import app.core.DispatchingClickListener
import cz.obvano.domain.model.CurrentSubscriptionInfo
import cz.obvano.subscription.R
import cz.obvano.subscription.databinding.FragmentSubscriptionDetailBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account's subscription: its plan, price and payment method, with the plan change (the upsell),
 * the voucher and the partner's payment page. The first commit's shared click handlers (ClickHandler
 * case 2, ClickHandler5 case 5) hold these clicks; they are not built (they serve other screens too), so
 * the clicks here follow them. The partner's page goes through DispatchingClickListener case 4 (built).
 */
class SubscriptionDetailFragment : Fragment(R.layout.fragment_subscription_detail) {

    val viewModel: SubscriptionDetailViewModel by viewModel()

    lateinit var binding: FragmentSubscriptionDetailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSubscriptionDetailBinding.bind(view)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentSubscription.collect { info -> if (info != null) show(info) }
            }
        }
    }

    private fun show(info: CurrentSubscriptionInfo) {
        binding.level.text = getString(R.string.subscription_detail_level, info.subLevel.name)
        binding.price.text = getString(R.string.subscription_detail_price, info.paidPrice?.toString().orEmpty(), info.currency.orEmpty())
        binding.payMethod.isVisible = info.payMethod != null
        binding.payMethod.text = getString(R.string.subscription_detail_pay_method, info.payMethod?.name.orEmpty())
        binding.changeButton.setOnClickListener { changePlan(info) }
        binding.voucherButton.setOnClickListener { useVoucher(info) }
        // The partner's payment page opens only when the subscription has a partner.
        binding.partnerPaymentButton.isVisible = info.partnerInfo != null
        binding.partnerPaymentButton.setOnClickListener(DispatchingClickListener(4, this, info))
    }

    /** A plan bought in the app (or none) changes in the upsell; one bought elsewhere is changed there. */
    private fun changePlan(info: CurrentSubscriptionInfo) {
        when (info.payMethod) {
            null, SubscriptionStore.NONE, SubscriptionStore.GOOGLE ->
                viewModel.navigate(NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.code()))
            SubscriptionStore.APPLE -> PaymentDialogs.showChangeSubDiffMobDialog(requireContext(), childFragmentManager)
            else -> PaymentDialogs.showChangeSubWebDialog(requireContext(), childFragmentManager, viewModel.changeSubscriptionUrl)
        }
    }

    /** A voucher is used on the web (coupon page); a plan paid in a mobile store is told where instead. */
    private fun useVoucher(info: CurrentSubscriptionInfo) {
        val store = info.payMethod
        if (store != null && !SubscriptionStore.isWebStore(store)) {
            showVoucherDialog(getString(if (store == SubscriptionStore.APPLE) R.string.voucher_mobile_message_ios else R.string.voucher_mobile_message_android))
            return
        }
        TripleActionDialog.newInstance(
            getString(R.string.voucher_web_title), getString(R.string.voucher_web_message),
            getString(R.string.voucher_web_primary_btn), getString(R.string.voucher_web_secondary_btn), getString(R.string.btn_understood),
            CouponLinkAction(this), OpenHelpArticleAction2(this), {},
            viewModel.linkProvider.buildVerifyUrl("https://www.streaming.example/kupon"),
            "https://help.streaming.example/hc/cs/articles/115003923591",
        ).show(childFragmentManager, "voucher_dialog")
    }

    fun showVoucherDialog(message: String) {
        PrimaryActionDialog.DialogFactory.createWithDefaults(
            getString(R.string.voucher_dialog_title), message, getString(R.string.btn_understood), {}, OverlayInfo.RESTRICTED_TO_WEB
        ).show(childFragmentManager, "voucher_dialog")
    }

    companion object {
        /** The delegated properties as the click dispatchers read them. */
        @JvmField
        val delegatedProperties: Array<app.core.StateHolder<Any>> = emptyArray()

        /** Opens [url] in the browser. */
        fun openUrl(fragment: SubscriptionDetailFragment, url: String) {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                CrashReporter.record(e)
            }
        }
    }
}
