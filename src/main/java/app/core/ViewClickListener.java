/*
 * Routes a view click to one handler chosen by kind, casting target to the type that handler
 * expects. Cases 1 to 10 drive app screens: navigation, closing dialogs after logging an overlay
 * analytics event, pin removal, feedback submission, filter selection, notification activation,
 * consent setup, opening a terms page and picking a video quality. Cases 11 to 19, and every other
 * value, pass the target and view to static Didomi SDK handlers. A target whose type does not
 * match its kind throws ClassCastException on click.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import cz.obvano.app.R;
import cz.obvano.app.ui.offlineFragment.OfflineFragment;
import cz.obvano.core.ui.createPin.CreatePinFragment;
import cz.obvano.core.ui.createPin.CreatePinFragment.DeletePinJob;
import cz.obvano.dashboard.ui.homepageFilterBottomSheet.HomepageFilterBottomSheet;
import cz.obvano.dashboard.ui.widgets.DashboardFilterHeader;
import cz.obvano.domain.model.HomepageFilterItem;
import cz.obvano.login.ui.activateNotificationsFragment.ActivateNotificationsFragment;
import cz.obvano.login.ui.activateNotificationsFragment.ActivateNotificationsFragment.InitViewCoroutineTwo;
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment;
import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment;
import cz.obvano.profile.ui.videoQualityFragment.VideoQualityFragment;
import common.VideoQuality;

import io.didomi.sdk.D2;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.E6;
import io.didomi.sdk.H7;
import io.didomi.sdk.K6;
import io.didomi.sdk.L5;
import io.didomi.sdk.Q;
import io.didomi.sdk.R8;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

import java.util.ArrayList;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which click handler runs for the target.
    public final int kind;
    /**
     * Its runtime type must suit kind, and a mismatch shows up only when a click arrives.
     */
    public final Object target;

    /**
     * The constructor takes the target first and the kind second.
     */
    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                OfflineFragment fragment = (OfflineFragment) this.target;
                // Opens the downloaded-media destination through the fragment's nav controller.
                NavigationHelper.navigate(ByteEscaper.findNavController(fragment), new ActionDirections(R.id.proceed_to_downloaded_media), null);
                return;
            }
            case 2: {
                InfoOverlayDialog dialog = (InfoOverlayDialog) this.target;
                // Set before dismiss() runs, so it is already true while the dialog is being
                // dismissed.
                dialog.closedByButton = true;
                OverlayAnalytics analytics = (OverlayAnalytics) dialog.analytics.getValue();
                AnalyticsOverlayData overlayData = dialog.analyticsOverlayData;
                // A missing value aborts the click with an exception before anything is logged or
                // dismissed. The same pattern guards binding below.
                if (overlayData == null) {
                    NullChecks.throwUninitialized("analyticsOverlayData");
                    throw null;
                }
                OverlayAction action = OverlayAction.HIDE;
                String featureName = dialog.overlayFeatureName;
                String featureType = OverlayAnalytics.FeatureType.BUTTON.key();
                String detail = dialog.overlayDetail;
                ((AnalyticsTracker2) analytics).trackOverlayEvent(overlayData, action.getAction(), null, null, null, featureName, null, featureType, dialog.overlayContext, null, null, null, null, detail);
                // The HIDE event, tagged as a button, is logged before dismissal, and onClose runs
                // last and only if it is set.
                dialog.dismiss();
                NoArgCallback<EmptyResult> onClose = dialog.onClose;
                if (onClose != null) {
                    onClose.invoke();
                }
                return;
            }
            case 3: {
                CreatePinFragment fragment = (CreatePinFragment) this.target;
                // The delete job is launched in the fragment's lifecycle scope, but the stored pin
                // is cleared right away. An empty result goes out under "deactivate_pin" before
                // popBackStack() is called on the nav controller.
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(fragment), null, null, new DeletePinJob(fragment, null), 3);
                fragment.getViewModel().pinStore.clearPin();
                FragmentResults.setResult(new Bundle(0), fragment, "deactivate_pin");
                ByteEscaper.findNavController(fragment).popBackStack();
                return;
            }
            case 4: {
                FeedbackDialog dialog = (FeedbackDialog) this.target;
                FeedbackViewModel viewModel = dialog.getViewModel();
                AnalyticsOverlayData overlayData = dialog.analyticsOverlayData;
                if (overlayData == null) {
                    NullChecks.throwUninitialized("analyticsOverlayData");
                    throw null;
                }
                long contentId = dialog.contentId;
                OverlayAnalytics.FeatureType featureType = OverlayAnalytics.FeatureType.BUTTON;
                String featureTypeKey = featureType.key();
                FeedbackDialogBinding binding = dialog.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The title text serves as the feature name in both the logged event and the sent
                // feedback.
                String featureName = binding.title.getText().toString();
                FeedbackDialogBinding binding2 = dialog.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                String feedbackText = binding2.feedbackInput.getText().toString();
                OverlayAnalytics analytics = viewModel.analytics;
                OverlayAction action = OverlayAction.INTERACTION;
                String interactionType = featureType.key();
                // Keeps only the selected options, maps each one to its label string and collapses
                // duplicates through a set before joining with commas. For example, labels A, A
                // and B yield the two entries A and B.
                Iterable options = ((FeedbackState) viewModel.state.getValue()).options;
                ArrayList selected = new ArrayList<>();
                for (Object option : options) {
                    if (((FeedbackOption) option).selected) {
                        selected.add(option);
                    }
                }
                ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(selected));
                for (FeedbackOption option : (ArrayList<FeedbackOption>) selected) {
                    labels.add(viewModel.context.getString(option.labelRes));
                }
                String reasons = IterableUtils.join(IterableUtils.toSet(labels), ",", null, null, null, 62);
                ((AnalyticsTracker2) analytics).trackOverlayEvent(overlayData, action.getAction(), null, null, null, featureName, null, interactionType, null, contentId, null, feedbackText, reasons, null);
                // The INTERACTION event is logged first. SendFeedbackTask is then launched on the
                // io dispatcher in the view model scope, and onFeedbackSent is called at once
                // without waiting for the task.
                CoroutineLauncher.launch(ByteEscaper.viewModelScope(viewModel), viewModel.dispatchers.io(), null, new SendFeedbackTask(viewModel, overlayData, contentId, feedbackText, featureName, featureTypeKey, null), 2);
                dialog.getViewModel().onFeedbackSent();
                return;
            }
            case 5: {
                HomepageFilterBottomSheet sheet = (HomepageFilterBottomSheet) this.target;
                OverlayAnalytics analytics = sheet.getAnalytics();
                AnalyticsOverlayData overlayData = sheet.analyticsOverlayData;
                if (overlayData == null) {
                    NullChecks.throwUninitialized("analyticsOverlayData");
                    throw null;
                }
                ((AnalyticsTracker2) analytics).trackOverlayEvent(overlayData, OverlayAction.HIDE.getAction(), null, null, null, null, null, null, null, null, null, null, null, null);
                // Logs HIDE with every optional field null, then dismisses; unlike case 2, there
                // is no close callback.
                sheet.dismiss();
                return;
            }
            case 6: {
                DashboardFilterHeader header = (DashboardFilterHeader) this.target;
                HomepageFilterItem.Section section = header.getSelectedSection();
                // With no section selected, the click switches the header to NewsSelected and
                // reports the new selection to onSectionChange. With a section selected, it only
                // passes that section to onSectionClick. Either callback is skipped when unset.
                if (section == null) {
                    header.setFilterState(DashboardFilterHeader.FilterState.NewsSelected.INSTANCE, null);
                    kotlin.jvm.functions.Function1 onSectionSelected = header.getOnSectionChange();
                    if (onSectionSelected != null) {
                        HomepageFilterItem.Section selectedSection = header.getSelectedSection();
                        // checkNotNull expects setFilterState to have left a section selected.
                        NullChecks.checkNotNull(selectedSection);
                        onSectionSelected.invoke(selectedSection);
                    }
                } else {
                    kotlin.jvm.functions.Function1 onSectionClicked = header.getOnSectionClick();
                    if (onSectionClicked != null) {
                        onSectionClicked.invoke(section);
                    }
                }
                return;
            }
            case 7: {
                ActivateNotificationsFragment fragment = (ActivateNotificationsFragment) this.target;
                // The button's visible text is logged as a BUTTON click before the activation
                // coroutine starts in the fragment's lifecycle scope.
                fragment.getViewModel().trackButtonClick(OverlayAnalytics.FeatureType.BUTTON, fragment.getBinding().activateNotificationsActivate.getText().toString(), null);
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(fragment), null, null, new InitViewCoroutineTwo(fragment, null), 3);
                return;
            }
            case 8: {
                EditProfileFragment fragment = (EditProfileFragment) this.target;
                Didomi.Companion companion = Didomi.Companion;
                // Both calls use the Didomi singleton: onReady gets a ConsentReadyCallback for the
                // fragment with mode 1, and addEventListener is called again on each click.
                companion.getInstance().onReady(new ConsentReadyCallback(fragment, 1));
                companion.getInstance().addEventListener(fragment.getDidomiEventListener());
                return;
            }
            case 9: {
                ProfileDetailFragment fragment = (ProfileDetailFragment) this.target;
                // The flag is set before the page opens. The OpenLink action is dispatched only
                // when profileInfo and its id are both non-null.
                fragment.externalLinkOpened = true;
                fragment.openUrl("https://www.media-portal.example/podminky-uzivani");
                ProfileInfo profileInfo = fragment.profileInfo;
                if (profileInfo != null) {
                    String id = profileInfo.id;
                    if (id != null) {
                        fragment.getViewModel().dispatch(new ProfileAction.Navigation.OpenLink(id, false, false, 6));
                    }
                }
                return;
            }
            case 10: {
                VideoQualityFragment fragment = (VideoQualityFragment) this.target;
                // Picks the MEDIUM quality key through QualitySettings for the fragment's view
                // model.
                QualitySettings.select(fragment.getViewModel(), VideoQuality.MEDIUM.key(), null, 6);
                return;
            }
            // From here on, each case fixes the target's SDK type; for example, kind 13 needs a
            // DidomiTVSwitch.
            case 11:
                E6.e((D2) this.target, view);
                return;
            case 12:
                H7.d((H7) this.target, view);
                return;
            case 13:
                K6.c((DidomiTVSwitch) this.target, view);
                return;
            case 14:
                L5.e((L5) this.target, view);
                return;
            case 15:
                Q.j((Q) this.target, view);
                return;
            case 16:
                R8.c((R8) this.target, view);
                return;
            case 17:
                io.didomi.sdk.c.b((io.didomi.sdk.c) this.target, view);
                return;
            case 18:
                io.didomi.sdk.notice.ctv.a.f((io.didomi.sdk.notice.ctv.a) this.target, view);
                return;
            case 19:
                io.didomi.sdk.q4.c((io.didomi.sdk.q4) this.target, view);
                return;
            // Any kind not listed, including 0 and negative values, lands here, so its target must
            // be a w0.
            default:
                io.didomi.sdk.w0.f((io.didomi.sdk.w0) this.target, view);
                return;
        }
    }
}
