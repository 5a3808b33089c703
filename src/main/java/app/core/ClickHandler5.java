/*
 * One click listener class serving many screens. kind picks the action at click time, and target
 * and argument are cast to the types that case expects, so the three constructor values must be
 * created together to match. Cases 0 to 5 drive app screens: a snackbar action, delete and channel
 * callbacks, a strip item link, a notification detail and a subscription voucher flow. Cases 6 to
 * 8 and every other kind hand the clicked view to static helpers of the consent SDK.
 */
package app.core;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import cz.obvano.core.adapters.SmallStripAdapter;
import cz.obvano.dashboard.ui.notificationDetail.NotificationDetailFragment;
import cz.obvano.domain.model.CurrentSubscriptionInfo;
import cz.obvano.domain.model.DownloadedMedia;
import cz.obvano.domain.model.LiveChannel;
import cz.obvano.domain.model.Notification;
import cz.obvano.domain.model.NotificationGroupType;
import cz.obvano.domain.model.StaticStripItem;
import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment;

import io.didomi.sdk.D2;
import io.didomi.sdk.J6;
import io.didomi.sdk.L6;
import io.didomi.sdk.models.InternalPurpose;

/**
 * Click listener that runs one of several actions, chosen by {@link #kind}.
 */
public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Selects the case in onClick; any value other than 0 to 8 falls to the default branch, which
     * casts target to u4.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The manager parameter is stored as target; its expected type depends on kind.
     */
    public ClickHandler5(
            int kind,
            Object manager,
            Object argument
    ) {
        this.kind = kind;
        this.target = manager;
        this.argument = argument;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                var snackbar = ((Snackbar) target);
                var listener = (View.OnClickListener) argument;
                BaseTransientBottomBar<?> bar = snackbar;
                var clickListener = listener;
                // The wrapped action runs before c(1) is called on the bar.
                clickListener.onClick(v);
                bar.c(1);
                break;
            }
            case 1: {
                DownloadedMediaAdapter adapter = (DownloadedMediaAdapter) target;
                DownloadedMedia media = (DownloadedMedia) argument;
                int itemType = DownloadedMediaAdapter.ViewHolder.ITEM_TYPE;
                NullChecks.checkParameter(adapter, "this$0");
                NullChecks.checkParameter(media, "$downloadedMedia");
                // Passes only the media's playId, not the whole object, to the delete callback.
                adapter.onDeleteClick.invoke(media.playId);
                break;
            }
            case 2: {
                StaticStripItem item = (StaticStripItem) target;
                SmallStripAdapter adapter = (SmallStripAdapter) argument;
                int viewType = SmallStripAdapter.StaticStripViewHolder.viewType;
                NullChecks.checkParameter(item, "$staticItem");
                NullChecks.checkParameter(adapter, "this$0");
                boolean isSubscription = false;
                String link = item.target;
                // A link containing "subskripce" is handled locally. Any other link, including a
                // null one, is sent to the deeplink handler.
                if (link != null) {
                    if (TextMatching.contains(link, "subskripce", false)) {
                        isSubscription = true;
                    }
                }
                Callback0<UnitResult> onEmpty;
                if (isSubscription) {
                    onEmpty = adapter.onEmpty;
                    // onEmpty is optional, so a subscription link with no callback does nothing.
                    if (onEmpty != null) {
                        onEmpty.invoke();
                    }
                } else {
                    DeeplinkHandler handler = (DeeplinkHandler) adapter.layoutHelper.getValue();
                    String deeplink = item.target;
                    // Launches the deeplink job in the handler's own scope, so it is not tied to
                    // this click.
                    InstrumentUtils.asyncDeferred(handler.scope, null, null, new DeeplinkProcessJob(deeplink, handler, null, null), 3);
                }
                break;
            }
            case 3: {
                ProgramListAdapter adapter = (ProgramListAdapter) target;
                LiveChannel channel = (LiveChannel) argument;
                int itemType = ProgramListAdapter.ViewHolder.ITEM_TYPE;
                NullChecks.checkParameter(adapter, "this$0");
                NullChecks.checkParameter(channel, "$channel");
                adapter.onChannelClick.invoke(channel);
                break;
            }
            case 4: {
                NotificationDetailFragment fragment = (NotificationDetailFragment) target;
                Notification notification = (Notification) argument;
                StateHolder<Object>[] properties = NotificationDetailFragment.delegatedProperties;
                NullChecks.checkParameter(fragment, "this$0");
                NullChecks.checkParameter(notification, "$notification");
                // Records a notification event of type 1 in the TRANSACTION group before the
                // deeplink check starts.
                fragment.getViewModel().notificationTracker.send(fragment.getViewModel().notificationTracker.createEvent(1, notification, NotificationGroupType.TRANSACTION));
                NotificationDetailViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // Runs the check in the view model's scope on its io dispatcher.
                InstrumentUtils.asyncDeferred(ViewModelScopes.scopeOf(viewModel), viewModel.dispatchers.io(), null, new CheckDeeplinkCoroutine(viewModel, null), 2);
                break;
            }
            case 5: {
                SubscriptionDetailFragment fragment = (SubscriptionDetailFragment) target;
                CurrentSubscriptionInfo info = (CurrentSubscriptionInfo) argument;
                StateHolder<Object>[] properties = SubscriptionDetailFragment.delegatedProperties;
                NullChecks.checkParameter(fragment, "this$0");
                // The button's current label is sent as the tracked element text.
                fragment.getViewModel().analyticsTracker.trackClick(AnalyticsTracker2.TrackingElement.BUTTON, fragment.getBinding().voucherButton.getText().toString(), null);
                SubscriptionStore store = null;
                // info may be null; a null info or payMethod falls through to the web voucher
                // dialog below.
                if (info != null) {
                    store = info.payMethod;
                }

                // Stores that are not web stores get a simple message dialog: the iOS text for
                // APPLE and the Android text for every other such store. Each break leaves the
                // whole switch.
                if (store != null) {
                    SubscriptionStore.Companion.getClass();
                    if (!SubscriptionStore.Companion.isWebStore(store)) {
                        if (store == SubscriptionStore.APPLE) {
                            String message = fragment.getString(StringRes.voucher_mobile_message_ios);
                            NullChecks.checkExpression(message, "getString(R.string.voucher_mobile_message_ios)");
                            fragment.showVoucherDialog(message);
                            break;
                        }

                        String message = fragment.getString(StringRes.voucher_mobile_message_android);
                        NullChecks.checkExpression(message, "getString(R.string.voucher_mobile_message_android)");
                        fragment.showVoucherDialog(message);
                        break;
                    }
                }

                // Reached for web stores and when no payment method is known.
                int mask = TripleActionDialog.DEFAULT_MASK;
                String title = fragment.getString(StringRes.voucher_web_title);
                NullChecks.checkExpression(title, "getString(R.string.voucher_web_title)");
                String message = fragment.getString(StringRes.voucher_web_message);
                NullChecks.checkExpression(message, "getString(R.string.voucher_web_message)");
                String primaryText = fragment.getString(StringRes.voucher_web_primary_btn);
                NullChecks.checkExpression(primaryText, "getString(R.string.voucher_web_primary_btn)");
                String secondaryText = fragment.getString(StringRes.voucher_web_secondary_btn);
                NullChecks.checkExpression(secondaryText, "getString(R.string.voucher_web_secondary_btn)");
                String understoodText = fragment.getString(StringRes.btn_understood);
                NullChecks.checkExpression(understoodText, "getString(R.string.btn_understood)");
                // The three actions map, in order, to the coupon link, the help article and
                // dismissal. Only the coupon URL is built through the link provider; the help URL
                // is passed as is.
                TripleActionDialog.Companion.newInstance(title, message, primaryText, secondaryText, understoodText,
                                new CouponLinkAction(fragment), new OpenHelpArticleAction2(fragment), DismissVoucherAction.INSTANCE,
                                fragment.getViewModel().linkProvider.buildUrl("https://www.streaming.example/kupon"),
                                "https://help.streaming.example/hc/cs/articles/115003923591", 29184)
                        .show(fragment.getChildFragmentManager(), "voucher_dialog");
                break;
            }
            case 6: {
                // Cases 6 to 8 and the default forward the clicked view to a consent SDK static
                // helper with the stored pair.
                L6 view = (L6) target;
                J6.b item = (J6.b) argument;
                L6.j(view, item, v);
                break;
            }
            case 7: {
                io.didomi.sdk.b7.a holder = (io.didomi.sdk.b7.a) target;
                io.didomi.sdk.x6.f item = (io.didomi.sdk.x6.f) argument;
                io.didomi.sdk.h7.c(holder, item, v);
                break;
            }
            case 8:
                io.didomi.sdk.k8.n((D2) target, (io.didomi.sdk.k8) argument, v);
                break;
            default:
                io.didomi.sdk.u4.c((io.didomi.sdk.u4) target, (InternalPurpose) argument, v);
                break;
        }
    }
}
