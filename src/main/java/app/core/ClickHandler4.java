/*
 * One click listener serves many screens. The constructor stores a target object and a case
 * number, and onClick switches on that number, casts the target to the type that case expects and
 * runs its action. Cases 0 to 13 drive app fragments, dialogs and widgets, mostly by reading view
 * models, sending analytics events and navigating. Cases 14 to 17, and every other number, forward
 * the click and the view to Didomi SDK handlers. A target of the wrong type for its case fails
 * with ClassCastException only when clicked, not at construction.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.NavController;

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment;
import cz.obvano.contentDetail.ui.personMetadataBottomSheet.PersonMetadataBottomSheet;
import cz.obvano.contentDetail.ui.upsellWithListBottomSheet.UpsellWithListBottomSheet;
import cz.obvano.dashboard.ui.widgets.DashboardFilterHeader;
import cz.obvano.databinding.DialogDowngradeBinding;
import cz.obvano.domain.model.LiveChannel;
import cz.obvano.domain.model.LiveChannelWrapper;
import cz.obvano.domain.model.Scenario;
import cz.obvano.domain.model.SubscriptionInfo;
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment;
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet;
import cz.obvano.login.ui.loginFragment.LoginFragment;
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment;
import cz.obvano.profile.ui.videoQualityFragment.VideoQualityFragment;
import cz.obvano.search.ui.searchFragment.SearchFragment;

import io.didomi.sdk.D2;
import io.didomi.sdk.D7;
import io.didomi.sdk.M7;
import io.didomi.sdk.Q;
import io.didomi.sdk.Z1;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed for the listener's lifetime; any value outside 0
     * to 17 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch acts on; its runtime type must match what that branch casts to.
     */
    public final Object target;

    public ClickHandler4(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                LiveDashboardFragment liveDashboardFragment = (LiveDashboardFragment) this.target;
                int dashboardState = LiveDashboardFragment.DEFAULT_STATE;
                // Each branch checks that the cast target is non-null first, so a null target
                // throws here, under the name this$0, before any UI work.
                Intrinsics.checkNotNullParameter(liveDashboardFragment, "this$0");
                // Any click on the live overlay first reveals the controls; the play branch below
                // may hide them again.
                liveDashboardFragment.getController().setControlsVisible(true, true);
                int id = view.getId();
                if (id == R_id.dashboard_live_play) {
                    liveDashboardFragment.getPlayer().setPlaying(!liveDashboardFragment.getPlayer().isPlaying());
                    // The visible flag is the negation of the new playing state: controls stay
                    // shown when playback has just paused, and the flag is cleared when playback
                    // has just started.
                    liveDashboardFragment.getController().setControlsVisible(!liveDashboardFragment.getPlayer().isPlaying(), true);
                } else if (id == R_id.dashboard_live_fullscreen) {
                    liveDashboardFragment.getPlayer().setFullscreen(!liveDashboardFragment.getPlayer().isFullscreen());
                } else if (id == R_id.dashboard_live_settings) {
                    liveDashboardFragment.getController().showSettings();
                } else if (id == R_id.dashboard_live_cast) {
                    // Cast toggling is ignored while a device is still connecting, so repeated
                    // taps cannot flip the cast state mid-connection.
                    if (liveDashboardFragment.getPlayer().getUiState().getCastDeviceState() != CastDeviceState.CONNECTING) {
                        liveDashboardFragment.getPlayer().setCasting(!liveDashboardFragment.getPlayer().isCasting());
                    }
                } else if (id == R_id.dashboard_live_live_button) {
                    // An offset above 8000 jumps back to the live edge; otherwise the broadcast
                    // restarts only if a restart date is known. Example: offset 9000 seeks to
                    // live, offset 3000 with a restart date restarts, and offset 3000 without one
                    // does nothing.
                    if (liveDashboardFragment.getPlayer().getLiveOffset() > 8000) {
                        liveDashboardFragment.getPlayer().seekToLive();
                    } else if (liveDashboardFragment.getPlayer().getUiState().getLiveRestartDate() != null) {
                        liveDashboardFragment.getPlayer().restartLive();
                    }
                } else if (id == ((View) liveDashboardFragment.closeButton.getValue()).getId()) {
                    liveDashboardFragment.getPlayer().setPlaying(false);
                    liveDashboardFragment.getPlayer().setFullscreen(false);
                }
                // Runs for every id, including unmatched ones, so any click on the overlay
                // restarts the hide timer.
                liveDashboardFragment.getController().restartHideTimer();
                return;
            case 1:
                AbstractDetailFragment abstractDetailFragment = (AbstractDetailFragment) this.target;
                StateHolder<Object>[] detailDelegates = AbstractDetailFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(abstractDetailFragment, "this$0");
                // The last screen-history entry is dropped before the back stack is popped, which
                // keeps the analytics history in step with navigation.
                ListOps.removeLast(((ScreenHistory) abstractDetailFragment.analyticsTracker.getValue()).history);
                ByteEscaper.findNavController(abstractDetailFragment).popBackStack();
                return;
            case 2:
                PersonMetadataBottomSheet personMetadataBottomSheet = (PersonMetadataBottomSheet) this.target;
                StateHolder<Object>[] personDelegates = PersonMetadataBottomSheet.bindingProperties;
                Intrinsics.checkNotNullParameter(personMetadataBottomSheet, "this$0");
                personMetadataBottomSheet.dismiss();
                return;
            case 3:
                UpsellWithListBottomSheet upsellWithListBottomSheet = (UpsellWithListBottomSheet) this.target;
                StateHolder<Object>[] upsellDelegates = UpsellWithListBottomSheet.propertyDelegates;
                Intrinsics.checkNotNullParameter(upsellWithListBottomSheet, "this$0");
                // Logs the click with the button's current label, the upsell scenario id and the
                // bottom-sheet presentation name, then asks the view model to open the premium
                // upsell.
                AnalyticsTracker2.TrackerDefaults.trackButtonClick((AnalyticsTracker2) upsellWithListBottomSheet.analyticsOverlayLazy.getValue(), upsellWithListBottomSheet.getBinding8().upsellButton.getText().toString(), Scenario.UPSELL.getAnalyticsId(), null, null, null, PresentationType.BOTTOM_SHEET.getName(), 28);
                upsellWithListBottomSheet.getViewModel().navigate(new NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.getLevel(), false));
                return;
            case 4:
                TripleActionDialog tripleActionDialog = (TripleActionDialog) this.target;
                int tripleDialogMask = TripleActionDialog.DEFAULT_MASK;
                Intrinsics.checkNotNullParameter(tripleActionDialog, "this$0");
                // The flag is set before anything that can throw, so it is true even when the
                // overlay data turns out to be missing.
                tripleActionDialog.analyticsSent = true;
                AnalyticsTracker2 tracker = (AnalyticsTracker2) tripleActionDialog.analytics.getValue();
                AnalyticsOverlayData overlayData = tripleActionDialog.analyticsData;
                // The analytics overlay data is a late-initialised property. When it is unset, the
                // branch throws UninitializedPropertyAccessException and neither dismisses nor
                // runs the callback.
                if (overlayData != null) {
                    tracker.trackOverlayEvent(overlayData, AnalyticsAction.INTERACTION, null, null, null, tripleActionDialog.topButtonText, tripleActionDialog.analyticsKey, AnalyticsTracker2.TrackingElement.BUTTON.getAnalyticsId(), null, null, null, null, null, null);
                    // The dismiss request comes first; the optional top-button callback runs after
                    // it, and a missing callback is simply skipped.
                    tripleActionDialog.dismiss();
                    Function0<Unit> onTopClick = tripleActionDialog.onTopClick;
                    if (onTopClick != null) {
                        onTopClick.invoke();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
                throw null;
            case 5:
                RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) this.target;
                int ratingPhase = RatingDialogFragment.INITIAL_PHASE;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                AnalyticsTracker2 ratingAnalytics = ratingDialogFragment.getViewModel().analytics;
                AnalyticsOverlayData ratingOverlayData = ratingDialogFragment.overlayData;
                // Both late-initialised properties are checked in turn, overlay data first and
                // then the binding. If either is missing, the branch throws before any event or
                // rating step is recorded.
                if (ratingOverlayData != null) {
                    AnalyticsTracker2.TrackingElement trackingElement = AnalyticsTracker2.TrackingElement.BUTTON;
                    String analyticsId = trackingElement.getAnalyticsId();
                    long sessionId = ratingDialogFragment.sessionId;
                    DialogRatingBinding ratingDialogBinding = ratingDialogFragment.binding;
                    if (ratingDialogBinding != null) {
                        // The event carries the rate button's label, the store web prefix and the
                        // current session id.
                        ratingAnalytics.trackOverlayEvent(ratingOverlayData, AnalyticsAction.INTERACTION, null, null, null, ratingDialogBinding.rateButton.getText().toString(), "https://play.google.com/store/apps/details?id=", analyticsId, null, sessionId, null, null, null, null);
                        // Moves the rating flow to step 3 before closing the dialog and leaving
                        // for the store.
                        ratingDialogFragment.getViewModel().updateRatingStep(3);
                        ratingDialogFragment.dismiss();
                        Context context = ratingDialogFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Prefer the store app, fall back to the store web page
                        try {
                            // The market URI is built from the app's own package name, so no id is
                            // hard-coded.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // Only ActivityNotFoundException is caught; if nothing handles the web
                            // URL either, this second startActivity throws out of onClick.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringBuilderFactory.create("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString())));
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
                throw null;
            case 6:
                DashboardFilterHeader dashboardFilterHeader = (DashboardFilterHeader) this.target;
                int sectionType = DashboardFilterHeader.DEFAULT_SECTION_TYPE;
                Intrinsics.checkNotNullParameter(dashboardFilterHeader, "this$0");
                Function1 onCategoryChange = dashboardFilterHeader.onCategoryChange;
                // With no callback registered the click is ignored; otherwise the callback gets
                // the currently selected category.
                if (onCategoryChange != null) {
                    onCategoryChange.invoke(dashboardFilterHeader.selectedCategory);
                    return;
                }
                return;
            case 7:
                LiveBroadcastFragment liveBroadcastFragment = (LiveBroadcastFragment) this.target;
                StateHolder<Object>[] liveDelegates = LiveBroadcastFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(liveBroadcastFragment, "this$0");
                LiveChannel selectedChannel = (LiveChannel) liveBroadcastFragment.getViewModel().selectedChannel.getValue();
                // Navigation needs a selected channel with a non-null id; if either is missing,
                // the click does nothing.
                if (selectedChannel != null) {
                    String channelId = selectedChannel.id;
                    if (channelId != null) {
                        // The whole current channel list, wrapped in LiveChannelWrapper, travels
                        // with the destination alongside the selected channel id.
                        liveBroadcastFragment.getViewModel().navigate(new NavigationEvents.Destination.TvProgram(channelId, new LiveChannelWrapper((List) liveBroadcastFragment.getViewModel().channelsState.getValue())));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                TvProgramBottomSheet tvProgramBottomSheet = (TvProgramBottomSheet) this.target;
                StateHolder<Object>[] tvProgramDelegates = TvProgramBottomSheet.properties;
                Intrinsics.checkNotNullParameter(tvProgramBottomSheet, "this$0");
                TvProgramViewModel tvProgramViewModel = tvProgramBottomSheet.getViewModel();
                // Item sync is started through CoroutineLauncher with the view model's scope and
                // background dispatcher, not run inside the click.
                CoroutineLauncher.launch(ByteEscaper.viewModelScope(tvProgramViewModel), tvProgramViewModel.dispatchers.background(), null, new SyncItemsLambda(tvProgramViewModel, null), 2);
                return;
            case 9:
                LoginFragment loginFragment = (LoginFragment) this.target;
                StateHolder<Object>[] loginDelegates = LoginFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                NavController navController = ByteEscaper.findNavController(loginFragment);
                Scenario scenario = Scenario.NONE;
                Intrinsics.checkNotNullParameter(scenario, "scenario");
                // Navigates through NavigationHelper to the scenario directions, passing
                // Scenario.NONE as the scenario.
                NavigationHelper.navigate(navController, new ScenarioDirections(scenario), null);
                return;
            case 10:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                int profileIndex = EditProfileFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                int deleteDialogMask = TripleActionDialog.DEFAULT_MASK;
                // Four strings feed the confirmation dialog: title, subtitle, cancel label and the
                // confirm label for the right button.
                String title = editProfileFragment.getString(R_string.delete_profile_dialog_title);
                String subtitle = editProfileFragment.getString(R_string.delete_profile_dialog_subtitle);
                String cancelText = editProfileFragment.getString(R_string.btn_cancel);
                String confirmText = editProfileFragment.getString(R_string.delete_profile_dialog_btn_right);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_profile_dialog_title)");
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.delete_profile_dialog_subtitle)");
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.btn_cancel)");
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.delet…profile_dialog_btn_right)");
                // The delete action is carried by DeleteProfileCallback, which holds the fragment.
                // The dialog is shown in the child fragment manager under the tag delete_profile.
                TripleActionDialog.Builder.newInstance(title, subtitle, cancelText, confirmText, null, null, new DeleteProfileCallback(editProfileFragment), null, null, null, 32592).show(editProfileFragment.getChildFragmentManager(), "delete_profile");
                return;
            case 11:
                VideoQualityFragment videoQualityFragment = (VideoQualityFragment) this.target;
                StateHolder<Object>[] videoQualityDelegates = VideoQualityFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(videoQualityFragment, "this$0");
                VideoQualityViewModel videoQualityViewModel = videoQualityFragment.getViewModel();
                NavigationEvents.Destination.Upsell upsell = new NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.getLevel(), false);
                // getClass() serves only as a null check on the view model before launching.
                videoQualityViewModel.getClass();
                // Navigation to the premium upsell is launched as a background task on the view
                // model scope rather than performed directly.
                CoroutineLauncher.launch(ByteEscaper.viewModelScope(videoQualityViewModel), videoQualityViewModel.dispatchers.background(), null, new NavigateToGraphTask(videoQualityViewModel, upsell, null), 2);
                return;
            case 12:
                SearchFragment searchFragment = (SearchFragment) this.target;
                StateHolder<Object>[] searchDelegates = SearchFragment.delegates;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                TextView editText = searchFragment.getBinding().searchView.getEditText();
                // The search view may have no edit text, in which case clearing the text is
                // skipped instead of failing.
                if (editText != null) {
                    editText.setText("");
                }
                View cancelButton = searchFragment.getBinding().searchCancel;
                Intrinsics.checkNotNullExpressionValue(cancelButton, "binding.searchCancel");
                // 8 is View.GONE, so the cancel button is removed from layout rather than only
                // made invisible.
                cancelButton.setVisibility(8);
                searchFragment.resetUi();
                searchFragment.resetState();
                // Besides the visible reset, the view model's search history is cleared too.
                searchFragment.getViewModel().history.clearHistory();
                return;
            case 13:
                DowngradeDialog downgradeDialog = (DowngradeDialog) this.target;
                int downgradeState = DowngradeDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(downgradeDialog, "this$0");
                AnalyticsTracker2 downgradeAnalytics = downgradeDialog.getAnalytics();
                AnalyticsOverlayData downgradeOverlayData = downgradeDialog.analyticsOverlayData;
                // Overlay data is checked up front because both analytics calls below need it.
                if (downgradeOverlayData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
                    throw null;
                }
                AnalyticsAction analyticsAction = AnalyticsAction.INTERACTION;
                String acceptText = downgradeDialog.getString(R_string.btn_accept);
                Scenario downgradeScenario = Scenario.DOWNGRADE;
                // The accept interaction is logged with the button element and the downgrade
                // scenario id before the cancel callback runs.
                downgradeAnalytics.trackOverlayEvent(downgradeOverlayData, analyticsAction, null, null, null, acceptText, null, "button", downgradeScenario.getAnalyticsId(), null, null, null, null, null);
                Function0<Unit> onCancel = downgradeDialog.onCancelAction;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                AnalyticsTracker2 timeSpentAnalytics = downgradeDialog.getAnalytics();
                SubscriptionInfo subscriptionInfo = downgradeDialog.newSubscription;
                // A missing new subscription reports a price of 0.0 instead of failing.
                double price = subscriptionInfo != null ? subscriptionInfo.price : 0.0d;
                String downgradeScenarioId = downgradeScenario.getAnalyticsId();
                DialogDowngradeBinding dialogDowngradeBinding = downgradeDialog.binding;
                if (dialogDowngradeBinding != null) {
                    String titleText = dialogDowngradeBinding.titleText.getText().toString();
                    AnalyticsOverlayData timeSpentOverlayData = downgradeDialog.analyticsOverlayData;
                    if (timeSpentOverlayData != null) {
                        SubscriptionTier subscriptionTier = SubscriptionTier.FREE;
                        // Locale.ROOT keeps lowercasing independent of the device language; the
                        // tier is sent both upper-case and lowercased, e.g. FREE and free.
                        String lowerCase = subscriptionTier.name().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // The time-spent event needs the dialog title text, so the binding must be
                        // set; the dialog is dismissed only after the event is sent.
                        timeSpentAnalytics.trackTimeSpent(price, downgradeScenarioId, subscriptionTier.name(), lowerCase, titleText, timeSpentOverlayData);
                        downgradeDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 14:
                // Cases 14 to 17 and the default branch hand the cast target and the clicked view
                // to Didomi SDK handlers.
                D7.c((Z1) this.target, view);
                return;
            case 15:
                M7.d((DidomiTVSwitch) this.target, view);
                return;
            case 16:
                Q.h((Q) this.target, view);
                return;
            case 17:
                io.didomi.sdk.c9.c((Function0) this.target, view);
                return;
            default:
                // Any unlisted case number ends here, so its target must be a D2.
                io.didomi.sdk.k8.o((D2) this.target, view);
                return;
        }
    }
}
