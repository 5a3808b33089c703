/*
 * Routes a view click to one of seven branches chosen by type, with target and payload cast to
 * whatever that branch needs. Type 0 opens a content strip, types 1 to 3 pass the clicked item to
 * a stored click callback, and type 4 starts changing a subscription's payment method. Type 5 and
 * every other value hand target, payload and the clicked view to static SDK helpers. Most branches
 * check their operands with Intrinsics first, so a null where an object is required ends in an
 * exception rather than a silent no-op.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cz.obvano.core.adapters.PageLayoutAdapter;
import cz.obvano.domain.model.AgeRating;
import cz.obvano.domain.model.CurrentSubscriptionInfo;
import cz.obvano.domain.model.HomepageFilterItem;
import cz.obvano.domain.model.Strip;
import cz.obvano.profile.ui.pickAgeRating.PickAgeRatingFragment;
import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment;

import io.didomi.sdk.K7;
import io.didomi.sdk.P7;
import io.didomi.sdk.V7;
import io.didomi.sdk.models.InternalPurpose;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler6 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 5 falls to the default branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public ClickHandler6(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                Strip strip = (Strip) target;
                PageLayoutAdapter adapter = (PageLayoutAdapter) payload;
                Intrinsics.checkNotNullParameter(strip, "$strip");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String target = strip.target;
                // A strip whose target contains the literal subskripce goes straight to the
                // premium upsell and skips the section lookup. A null target never matches.
                boolean openUpsell = target != null && StringSearch.contains(target, "subskripce", false);
                if (openUpsell) {
                    adapter.navigateToGraph(new NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.getId(), false));
                    return;
                }
                // Tested with containsKey first, so a slug that maps to null fails the following
                // checkNotNull instead of falling through to the deeplink job.
                if (SectionMapping.sectionsByName.containsKey(strip.slug)) {
                    SectionMapping.Section section = SectionMapping.sectionsByName.get(strip.slug);
                    Intrinsics.checkNotNull(section);
                    adapter.navigateToGraph(new NavigationEvents.Destination.GeneralList(section, strip));
                    return;
                }
                // Fallback when neither rule matched: the strip target, view model and strip are
                // handed to a DeeplinkProcessJob launched in the layout view model's scope.
                StateHolder2 layoutVM = (StateHolder2) adapter.lazyLayout.getValue();
                InstrumentUtils.launch(layoutVM.scope, null, null, new DeeplinkProcessJob(strip.target, layoutVM, strip, null), 3);
                return;
            }
            case 1: {
                GeneralListAdapter owner = (GeneralListAdapter) target;
                Strip2 item = (Strip2) payload;
                int stable = GeneralListAdapter.Companion.stable;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$generalItem");
                // Only forwards the item; any navigation or state change belongs to the owner's
                // onItemClick callback.
                owner.onItemClick.invoke(item);
                return;
            }
            case 2: {
                HomepageFilterAdapter ownerHomepage = (HomepageFilterAdapter) target;
                HomepageFilterItem itemHomepage = (HomepageFilterItem) payload;
                int stable = HomepageFilterAdapter.Companion.stable;
                Intrinsics.checkNotNullParameter(ownerHomepage, "this$0");
                Intrinsics.checkNotNullParameter(itemHomepage, "$item");
                ownerHomepage.onItemClick.invoke(itemHomepage);
                return;
            }
            case 3: {
                Function1 onItemClick = (Function1) target;
                AgeRating ageRating = (AgeRating) payload;
                DelegatedProperty<Object>[] delegatedProperties = PickAgeRatingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
                Intrinsics.checkNotNullParameter(ageRating, "$ageRating");
                onItemClick.invoke(ageRating);
                return;
            }
            case 4: {
                SubscriptionDetailFragment fragment = (SubscriptionDetailFragment) target;
                CurrentSubscriptionInfo info = (CurrentSubscriptionInfo) payload;
                DelegatedProperty<Object>[] fragmentProperties = SubscriptionDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The tap is tracked before payMethod is examined, so it is recorded even when
                // payMethod is null and no dialog opens.
                fragment.getViewModel().tracker.trackContentTap(AnalyticsTracker2.TrackingElement.BUTTON, "Změnit - způsob úhrady", null);
                SubscriptionStore payMethod = info.payMethod;
                if (payMethod != null) {
                    SubscriptionStore.Companion.getClass();
                    // Web payments are tested first, and only the web dialog receives the view
                    // model's paymentData.
                    if (SubscriptionStore.Companion.isWebPayment(payMethod)) {
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        PaymentDialogs.showChangePaymentWebDialog(requireContext, childFragmentManager, fragment.getViewModel().paymentData);
                    } else if (payMethod == SubscriptionStore.APPLE) {
                        Context requireContext2 = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                        PaymentDialogs.showChangePaymentOtherAppDialog(requireContext2, childFragmentManager2);
                    } else {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                        // Any other store gets a three-button dialog built from localized strings,
                        // with two help actions bound to this context and a no-op callback.
                        TripleActionDialog tripleActionDialog = TripleActionDialog.Companion.newInstance(
                                context.getString(StringRes.change_payment_title),
                                context.getString(StringRes.change_payment_message_android),
                                context.getString(StringRes.change_payment_primary_btn_android),
                                context.getString(StringRes.change_payment_secondary_btn),
                                context.getString(StringRes.change_payment_terciary_btn),
                                new OpenPlayHelpAction(context),
                                new OpenHelpArticleAction(context),
                                NoOpCallback.INSTANCE,
                                "https://support.google.com/googleplay/answer/4646404?hl=cs&co=GENIE.Platform%3DAndroid",
                                "https://help.example/hc/cs/articles/115003923591",
                                29184
                        );
                        // The tag change_method_payment identifies the dialog in the child
                        // fragment manager.
                        tripleActionDialog.show(childFragmentManager3, "change_method_payment");
                    }
                }
                return;
            }
            case 5:
                // Passes the clicked view along with both operands; this branch makes no null
                // checks of its own.
                P7.b((K7.a) target, (V7.e) payload, v);
                return;
            default:
                // Every type other than 0 to 5 lands here, and the payload must be an
                // InternalPurpose or the cast fails.
                io.didomi.sdk.u4.f((io.didomi.sdk.u4) target, (InternalPurpose) payload, v);
        }
    }
}
