/*
 * Handles a tap on an upsell plan, choosing one of three paths from the current subscription. If
 * it has a partner, the tap is tracked and the partner's free, light or premium link is opened in
 * the browser. If billing is external or Apple, an explanatory dialog is shown. Otherwise a
 * downgrade asks for confirmation in DowngradeDialog, and any other choice opens the upgrade flow.
 * Plan index 0, 1 and 2 stand for levels 1, 2 and 3; other indexes open nothing and track nothing.
 */
package app.core

import cz.obvano.domain.model.CurrentSubscriptionInfo
import cz.obvano.domain.model.Partner
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.SubscriptionInfo
import cz.obvano.subscription.ui.upsellFragment.UpsellFragment

class UpsellPlanLambda(val fragment: UpsellFragment) : LambdaBase(0), Function0<Unit> {

    override fun invoke() {
        // currentSubscription is read again in each branch rather than reused, so every check sees
        // the value held at that moment.
        val value = fragment.viewModel.currentSubscription.value as CurrentSubscriptionInfo?
        val partner: Partner? = value?.partnerInfo
        if (partner != null) {
            val upsellFragment = fragment
            val planIndex = upsellFragment.selectedPlanIndex
            val currentInfo = upsellFragment.viewModel.currentSubscription.value as CurrentSubscriptionInfo?
            val currentPartner = currentInfo?.partnerInfo
            if (currentPartner != null) {
                // A missing current level counts as 0. It then never equals planIndex + 1 for a
                // valid index, so the tap is tracked as a tariff change.
                val currentLevel = FragmentUtilsKt.getFirstValue(upsellFragment.viewModel.currentLevel) as Int?
                val tracker = upsellFragment.viewModel.tracker
                // The scenario id is the partner-tariff analytics id followed directly by the
                // partner's id, with no separator.
                val scenarioId = Scenario.PARTNER_TARIF.analyticsId + currentPartner.analyticsId
                val buttonText = upsellFragment.binding.titleView.text.toString()
                val partnerId = currentPartner.analyticsId
                // The clicked plan is the one the user already has
                if ((currentLevel ?: 0) == planIndex + 1) {
                    // Example: with current level 2 and planIndex 1, 2 == 1 + 1, so the light
                    // link's name is reported as the current tariff.
                    when (planIndex) {
                        0 -> tracker.trackCurrentPartnerTariff(scenarioId, buttonText, partnerId, currentPartner.freeLink.name)
                        1 -> tracker.trackCurrentPartnerTariff(scenarioId, buttonText, partnerId, currentPartner.lightLink.name)
                        2 -> tracker.trackCurrentPartnerTariff(scenarioId, buttonText, partnerId, currentPartner.premiumLink.name)
                    }
                } else {
                    when (planIndex) {
                        0 -> tracker.trackPartnerTariffChange(scenarioId, buttonText, partnerId, currentPartner.freeLink.name)
                        1 -> tracker.trackPartnerTariffChange(scenarioId, buttonText, partnerId, currentPartner.lightLink.name)
                        2 -> tracker.trackPartnerTariffChange(scenarioId, buttonText, partnerId, currentPartner.premiumLink.name)
                    }
                }
            }
            // The link opens whether or not tracking ran above, since tracking also needs a second
            // read of the partner to be non-null.
            when (upsellFragment.selectedPlanIndex) {
                0 -> BrowserUtils.openUrl(upsellFragment.requireContext(), R.color.ink_900, partner.freeLink.name)
                1 -> BrowserUtils.openUrl(upsellFragment.requireContext(), R.color.ink_900, partner.lightLink.name)
                2 -> BrowserUtils.openUrl(upsellFragment.requireContext(), R.color.ink_900, partner.premiumLink.name)
            }
        } else {
            val value1 = fragment.viewModel.currentSubscription.value as CurrentSubscriptionInfo?
            val payMethod = value1?.payMethod
            // A null pay method counts as not external and moves on to the Apple check.
            val isExternal = payMethod != null && SubscriptionStore.isExternal(payMethod)
            if (isExternal) {
                SubscriptionDialogs.showExternalSubscriptionDialog(fragment.requireContext(), fragment.childFragmentManager, fragment.viewModel.managementLink)
            } else {
                val value2 = fragment.viewModel.currentSubscription.value as CurrentSubscriptionInfo?
                if (value2?.payMethod == SubscriptionStore.APPLE) {
                    SubscriptionDialogs.showAppleSubscriptionDialog(fragment.requireContext(), fragment.childFragmentManager)
                } else if (fragment.viewModel.isDowngrade(fragment.selectedPlanIndex)) {
                    // Ask for confirmation before moving from the current level to the lower one
                    val upsellFragment = fragment
                    // Converts the zero-based plan index to a level number, e.g. index 0 means
                    // level 1.
                    val targetLevel = upsellFragment.selectedPlanIndex + 1
                    val currentLevel = FragmentUtilsKt.getFirstValue(upsellFragment.viewModel.currentLevel) as Int?
                    if (currentLevel != null) {
                        val state = FragmentUtilsKt.getFirstValue(upsellFragment.viewModel.subscriptions) as ResultState?
                        val subscriptions = state?.data as List<*>?
                        if (subscriptions != null) {
                            // The first subscription whose level value equals the current level is
                            // taken; later duplicates are ignored.
                            val currentSubscription = subscriptions.firstOrNull { (it as SubscriptionInfo).level.value == currentLevel } as SubscriptionInfo?
                            if (currentSubscription != null) {
                                val state1 = FragmentUtilsKt.getFirstValue(upsellFragment.viewModel.subscriptions) as ResultState?
                                val subscriptions1 = state1?.data as List<*>?
                                if (subscriptions1 != null) {
                                    // The subscriptions are read a second time to find the target
                                    // level the same way.
                                    val targetSubscription = subscriptions1.firstOrNull { (it as SubscriptionInfo).level.value == targetLevel } as SubscriptionInfo?
                                    if (targetSubscription != null) {
                                        val subscriptionId = upsellFragment.viewModel.subscriptionId
                                        if (subscriptionId != null) {
                                            val dialog = DowngradeDialog()
                                            dialog.overlay = OverlayInfo.DOWNGRADE_DIALOG
                                            dialog.subscriptionId = subscriptionId
                                            // dismissOnAction is set so the dialog closes after
                                            // confirm or secondary actions, which run against this
                                            // fragment.
                                            dialog.dismissOnAction = true
                                            dialog.description = null
                                            dialog.onCancelClick = DowngradeCancelLambda.INSTANCE
                                            dialog.onConfirmClick = DowngradeAction(upsellFragment)
                                            dialog.onSecondaryClick = DowngradeSecondaryAction(upsellFragment)
                                            dialog.currentSubscription = currentSubscription
                                            dialog.targetSubscription = targetSubscription
                                            dialog.show(upsellFragment.childFragmentManager, "downgrade_dialog")
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Every tap that is neither partner, external, Apple-billed nor a downgrade is
                    // treated as an upgrade. The upgrade scenario id is stored on the fragment
                    // before openUpgrade is called.
                    fragment.scenario = Scenario.UPGRADE.analyticsId
                    UpsellFragment.openUpgrade(fragment)
                }
            }
        }
    }
}
