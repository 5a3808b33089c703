/*
 * Routes a view click to one of several handlers chosen by an integer type, casting target and arg
 * to the classes that handler expects. Each case checks its cast values, performs its action and
 * returns. Any type other than 0 through 6 falls into the last handler. A listener built with a
 * target or arg of the wrong class fails with ClassCastException only when it is clicked.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import cz.obvano.app.R;
import cz.obvano.core.adapters.PageLayoutAdapter;
import cz.obvano.domain.model.CurrentSubscriptionInfo;
import cz.obvano.domain.model.Metadata;
import cz.obvano.domain.model.Partner;
import cz.obvano.domain.model.StripItem;
import cz.obvano.domain.model.VideoDetail;
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment;
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastViewModel;
import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment;

import io.didomi.sdk.D2;
import io.didomi.sdk.E6;
import io.didomi.sdk.K7;
import io.didomi.sdk.O7;
import io.didomi.sdk.R8;
import io.didomi.sdk.V7;

public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; its value decides which classes target and arg must be.
     */
    public final int type;
    public final Object target;
    public final Object arg;

    public DispatchingClickListener(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // PageLayoutAdapter.onContentClick
                kotlin.jvm.functions.Function1<SearchEvent, kotlin.Unit> onContentClick = ((PageLayoutAdapter) target).getOnContentClick();
                // The content callback is optional, so a click made while no callback is set is
                // ignored.
                if (onContentClick != null) {
                    onContentClick.invoke((SearchEvent) arg);
                }
                return;
            }
            case 1: {
                // LiveBroadcastFragment
                LiveBroadcastFragment this$0 = (LiveBroadcastFragment) target;
                LiveBroadcastViewModel.CurrentScreenContent video = (LiveBroadcastViewModel.CurrentScreenContent) arg;
                StateHolder<Object>[] delegatedProperties = LiveBroadcastFragment.delegatedProperties;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(video, "$video");
                // The screen is tracked with the title text currently shown, before any navigation
                // happens.
                this$0.getPlayerViewModel().getAnalytics().trackScreen(this$0.getBinding().contentTitle.getText().toString());
                androidx.navigation.NavController navController = ByteEscaper.findNavController(this$0);
                VideoDetail videoDetail = video.getVideoDetail();
                // Without detail metadata, the metadata is assembled from the title and
                // description alone. When there is no description, the click only tracks the
                // screen and does nothing more.
                if (videoDetail == null || !videoDetail.hasMetadata()) {
                    if (video.getDescription() == null) {
                        return;
                    }
                    String name = video.getTitle();
                    NullChecks.checkNotNullParameter(name, "name");
                    String description = video.getDescription();
                    // Only the title and description are filled in; every other constructor
                    // argument is null or zero.
                    Metadata metadata = new Metadata(null, 0, name, null, null, null, null, null, null, null, null, description, null);

                    NavigationHelper.navigateWithOptions(navController, new ProceedToMetadataAction(metadata), null);
                    return;
                }
                // Here the detail exists and has metadata, so its own conversion supplies the
                // navigation argument.
                NavigationHelper.navigateWithOptions(navController,
                        new ProceedToMetadataAction(video.getVideoDetail().toMetadata()), null);
                return;
            }
            case 2: {
                // TvProgramAdapter
                TvProgramAdapter this_with = (TvProgramAdapter) target;
                ProgramBinding it = (ProgramBinding) arg;
                NullChecks.checkNotNullParameter(this_with, "this$0");
                NullChecks.checkNotNullParameter(it, "$this_with");
                // Passes true when the title view's line limit is exactly two; any other limit
                // passes false.
                this_with.getOnShowMoreClick().invoke(Boolean.valueOf(it.titleView.getMaxLines() == 2));
                return;
            }
            case 3: {
                // StripPagingAdapter
                StripPagingAdapter this$0 = (StripPagingAdapter) target;
                StripItem stripItem = (StripItem) arg;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(stripItem, "$stripItem");
                // Hands the clicked strip item to the adapter's selection callback unchanged.
                this$0.onItemSelected.invoke(stripItem);
                return;
            }
            case 4: {
                // SubscriptionDetailFragment
                SubscriptionDetailFragment this$0 = (SubscriptionDetailFragment) target;
                CurrentSubscriptionInfo subInfo = (CurrentSubscriptionInfo) arg;
                StateHolder<Object>[] delegatedProperties = SubscriptionDetailFragment.delegatedProperties;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(subInfo, "$subInfo");
                // The tap is tracked with a fixed button label before any check, so it is recorded
                // even when no URL is opened.
                this$0.getViewModel().getAnalytics().trackContentTap(AnalyticsTracker2.TrackingElement.BUTTON, "Změnit - způsob úhrady", null);
                Partner partner = subInfo.getPartnerInfo();
                // The payment page opens in a custom tab only when both a partner and its payment
                // URL are present. Otherwise the click does nothing beyond tracking.
                if (partner != null) {
                    String paymentUrl = partner.getPaymentLink().getUrl();
                    if (paymentUrl != null) {
                        Context requireContext = this$0.requireContext();
                        NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ViewUtilsKt.openUrlInCustomTab(requireContext, R.color.ink_700, paymentUrl);
                    }
                }
                return;
            }
            case 5: {
                // E6
                E6.d((D2) target, (E6) arg, v);
                return;
            }
            case 6: {
                // O7
                O7.b((K7.a) target, (V7.d) arg, v);
                return;
            }
            default: {
                // R8
                R8.e((String) target, (AppCompatButton) arg, v);
            }
        }
    }
}
