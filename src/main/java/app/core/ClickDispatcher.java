/*
 * Provides one OnClickListener class shared by many screens. The int given at construction picks a
 * branch of onClick, and that branch casts target to the class it expects, so a mismatched pair
 * fails with ClassCastException on click, not at construction. Branches 0 to 11 first check that
 * target is non-null, then act on their screen: they seek playback, dismiss dialogs with
 * analytics, navigate, or post fragment results. Value 12 and up, and any unmatched value, pass
 * the target and the view on to static handlers.
 */
package app.core;

import android.view.View;
import androidx.navigation.NavController;

import cz.obvano.core.ui.contentMetadataBottomSheet.ContentMetadataBottomSheet;
import cz.obvano.domain.model.Avatar;
import cz.obvano.domain.model.Scenario;
import cz.obvano.login.ui.welcomeFragment.WelcomeFragment;
import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment;
import cz.obvano.profile.ui.deviceManagementFragment.DeviceManagementFragment;
import cz.obvano.profile.ui.nielsenFragment.NielsenFragment;
import cz.obvano.profile.ui.nielsenFragment.SendNielsenSettingAction;
import cz.obvano.profile.ui.pickAvatarFragment.PickAvatarFragment;
import cz.obvano.profile.ui.whoIsWatchingFragment.WhoIsWatchingFragment;
import cz.obvano.subscription.ui.planSelectedFragment.PlanSelectedFragment;
import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment;

import io.didomi.sdk.E2;
import io.didomi.sdk.E7;
import io.didomi.sdk.I8;
import io.didomi.sdk.Q;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;

import java.util.Iterator;

/* Shared click listener; the type selects which screen's handler runs for the target. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 17 select a specific branch, and any other value,
     * negatives included, falls to the default.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; it must be an instance of the class that branch casts to.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The id of the clicked view decides where playback starts again.
                ResumePlaybackFragment resumeFragment = (ResumePlaybackFragment) this.target;
                int i = ResumePlaybackFragment.defaultFlag;
                NullChecks.checkNotNullParameter(resumeFragment, "this$0");
                int id = view.getId();
                // Only the two playback buttons seek: resume goes to the stored resumePosition and
                // restart goes to zero. Any other view id skips seeking but still runs the steps
                // below.
                if (id == ViewIds.resume_playback_resume) {
                    resumeFragment.getPlayer().seekTo(resumeFragment.resumePosition);
                } else if (id == ViewIds.resume_playback_restart) {
                    resumeFragment.getPlayer().seekTo(0L);
                }
                // Every click in this branch starts playback, hides the controller and refreshes
                // its controls with both flags false.
                resumeFragment.getPlayer().setPlaying(true);
                resumeFragment.getController().hide();
                resumeFragment.getController().updateControls(false, false);
                return;
            case 1:
                ContentMetadataBottomSheet bottomSheet = (ContentMetadataBottomSheet) this.target;
                PropertyReference<Object>[] sheetProperties = ContentMetadataBottomSheet.delegatedProperties;
                NullChecks.checkNotNullParameter(bottomSheet, "this$0");
                // Closing the sheet is the whole action; this branch sends no analytics.
                bottomSheet.dismiss();
                return;
            case 2:
                OverlayDialogFragment overlayDialog = (OverlayDialogFragment) this.target;
                int i2 = OverlayDialogFragment.dialogStyle;
                NullChecks.checkNotNullParameter(overlayDialog, "this$0");
                // The dialog is dismissed and the optional dismiss callback runs before tracking,
                // so both still happen if analyticsOverlayData or binding is unset and an
                // exception follows.
                overlayDialog.dismiss();
                NoArgFunction<UnitValue> dismissAction = overlayDialog.onDismissAction;
                if (dismissAction != null) {
                    dismissAction.invoke();
                }
                // The overlay tracker comes from the app view model; the rating branch below uses
                // the rating tracker instead.
                AnalyticsTracker analyticsTracker = overlayDialog.getAppViewModel().overlayTracker;
                AnalyticsOverlayData analyticsOverlayData = overlayDialog.analyticsOverlayData;
                if (analyticsOverlayData == null) {
                    NullChecks.throwUninitializedPropertyAccessException("analyticsOverlayData");
                    throw null;
                }
                OverlayEvent overlayEvent = OverlayEvent.INTERACTION;
                OverlayDialogBinding overlayBinding = overlayDialog.binding;
                if (overlayBinding != null) {
                    // The interaction event carries the action button's current label and the
                    // button element id; most other arguments are left null.
                    AnalyticsTracker.TrackerDefaults.trackOverlay(analyticsTracker, analyticsOverlayData, overlayEvent, null, null, null, overlayBinding.actionButton.getText().toString(), null, AnalyticsTracker.TrackingElement.BUTTON.getAnalyticsId(), null, null, null, null, null, null, 65372);
                    return;
                }
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) this.target;
                int i3 = RatingDialogFragment.INITIAL_PHASE;
                NullChecks.checkNotNullParameter(ratingDialog, "this$0");
                // Unlike the overlay branch, tracking comes first and dismissal last, so an unset
                // analyticsOverlayData or binding throws while the dialog is still open.
                AnalyticsTracker analyticsTracker2 = ratingDialog.getAppViewModel().ratingTracker;
                AnalyticsOverlayData analyticsOverlayData2 = ratingDialog.analyticsOverlayData;
                if (analyticsOverlayData2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("analyticsOverlayData");
                    throw null;
                }
                OverlayEvent overlayEvent2 = OverlayEvent.HIDE;
                String elementId = AnalyticsTracker.TrackingElement.BUTTON.getAnalyticsId();
                long sessionId = ratingDialog.sessionId;
                DialogRatingBinding ratingBinding = ratingDialog.binding;
                if (ratingBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String buttonText = ratingBinding.actionButton.getText().toString();
                Scenario scenario = ratingDialog.scenario;
                // Stays null when no scenario is set, so the HIDE event is sent without a scenario
                // id.
                String analyticsId = null;
                if (scenario != null) {
                    analyticsId = scenario.getAnalyticsId();
                }
                AnalyticsTracker.TrackerDefaults.trackOverlay(analyticsTracker2, analyticsOverlayData2, overlayEvent2, null, null, null, buttonText, null, elementId, analyticsId, sessionId, null, null, null, null, 63068);
                ratingDialog.dismiss();
                return;
            case 4:
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                PropertyReference<Object>[] welcomeProperties = WelcomeFragment.bindingDelegates;
                NullChecks.checkNotNullParameter(welcomeFragment, "this$0");
                ((AnalyticsTracker) welcomeFragment.onboardingRouter.getValue()).trackExit();
                ((AnalyticsTracker) welcomeFragment.onboardingRouter.getValue()).trackSwitch(welcomeFragment.getBinding22().emailInput.getText().toString(), Scenario.REGISTRATION.getAnalyticsId());
                // Navigation to registration comes only after the exit and switch events, which
                // record the typed email with the registration scenario id.
                NavigationHelper.navigateWithOptions(ByteEscaper.findNavController(welcomeFragment), new ActionOnlyDirections(ViewIds5.proceed_to_registration), null);
                return;
            case 5:
                CreateProfileFragment createProfileFragment = (CreateProfileFragment) this.target;
                int i4 = CreateProfileFragment.defaultIndex;
                NullChecks.checkNotNullParameter(createProfileFragment, "this$0");
                NavController navController = ByteEscaper.findNavController(createProfileFragment);
                // The child-profile flag is read from the view model at click time and passed on
                // to the PIN creation destination.
                boolean isChildProfile = createProfileFragment.getViewModel().isChildProfile();
                NavigationHelper.navigateWithOptions(navController, new ProceedToCreatePin(isChildProfile), null);
                return;
            case 6:
                DeviceManagementFragment deviceFragment = (DeviceManagementFragment) this.target;
                PropertyReference<Object>[] deviceProperties = DeviceManagementFragment.delegatedProperties;
                NullChecks.checkNotNullParameter(deviceFragment, "this$0");
                deviceFragment.listenerRegistered = true;
                deviceFragment.showMessage("https://support.example/articles/supported-devices");
                AnalyticsWebViewData analyticsWebViewData = deviceFragment.pendingListener;
                // Navigation happens only when a pending entry with a non-null url exists.
                // Otherwise the click ends after the message is shown.
                if (analyticsWebViewData != null) {
                    String url = analyticsWebViewData.url;
                    if (url != null) {
                        AppViewModel viewModel = deviceFragment.getViewModel();
                        // The covered webview opens the pending url for the device id held in the
                        // fragment's navigation arguments.
                        NavigationEvents.Destination.CoveredWebview destination = new NavigationEvents.Destination.CoveredWebview(url, ((DeviceManagementArgs) deviceFragment.navArgs.getValue()).deviceId, false, 4);
                        // Navigation is started as a coroutine in the view model's scope, on the
                        // dispatcher from its provider.
                        InstrumentUtils.asyncDeferred(ByteEscaper.getViewModelScope(viewModel), viewModel.dispatcherProvider.getDispatcher(), null, new NavigateToGraphCoroutine(viewModel, destination, null), 2);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                NielsenFragment nielsenFragment = (NielsenFragment) this.target;
                PropertyReference<Object>[] nielsenProperties = NielsenFragment.bindingProperties;
                NullChecks.checkNotNullParameter(nielsenFragment, "this$0");
                nielsenFragment.hasPendingTrack = true;
                String generatedId = ((AnalyticsWebViewData.IdFactory) null).generateId();
                nielsenFragment.pendingTrackEvent = new AnalyticsWebViewData(ByteEscaper.findNavController(nielsenFragment), generatedId, AnalyticsCategory.INFO, WebViewUrls.buildWebViewUrl("https://priv-policy.imrworldwide.com/priv/mobile/cs/optout.html", AnalyticsCategory.INFO, generatedId));
                AnalyticsTracker nielsenTracker = (AnalyticsTracker) nielsenFragment.analytics.getValue();
                AnalyticsWebViewData trackEvent = nielsenFragment.pendingTrackEvent;
                NullChecks.checkNotNull(trackEvent);
                // The click is reported against the settings screen with the profile detail title,
                // before the url is sent.
                nielsenTracker.trackClick(trackEvent, AppScreen.SETTINGS, nielsenFragment.getString(StringRes.profile_detail_title));
                AnalyticsWebViewData analyticsWebViewData2 = nielsenFragment.pendingTrackEvent;
                if (analyticsWebViewData2 != null) {
                    String url2 = analyticsWebViewData2.url;
                    if (url2 != null) {
                        // The setting is sent by a coroutine in the fragment's lifecycle scope,
                        // and only when the event holds a non-null url.
                        InstrumentUtils.asyncDeferred(LifecycleUtils.getLifecycleScope(nielsenFragment), null, null, new SendNielsenSettingAction(nielsenFragment, url2, null), 3);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                PickAvatarFragment avatarFragment = (PickAvatarFragment) this.target;
                PropertyReference<Object>[] avatarProperties = PickAvatarFragment.delegatedProperties;
                NullChecks.checkNotNullParameter(avatarFragment, "this$0");
                ValuePair[] pairArr = new ValuePair[1];
                Object selectedAvatar = null;
                // Picks the first avatar whose selected flag is set. If none is selected, null
                // goes into the result under "avatar_id".
                Iterator it = ((Iterable) avatarFragment.getViewModel().avatars.getValue()).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((Avatar) next).selected) {
                        selectedAvatar = next;
                        break;
                    }
                }
                pairArr[0] = new ValuePair<>("avatar_id", (Avatar) selectedAvatar);
                // The result is posted under the "avatar_id" request key before the back stack is
                // popped, so the previous screen can receive it.
                ViewUtils2.setFragmentResult(BundleUtils.bundleOf(pairArr), avatarFragment, "avatar_id");
                ByteEscaper.findNavController(avatarFragment).popBackStack();
                return;
            case 9:
                WhoIsWatchingFragment whoIsWatchingFragment = (WhoIsWatchingFragment) this.target;
                PropertyReference<Object>[] watchingProperties = WhoIsWatchingFragment.bindingProperties;
                NullChecks.checkNotNullParameter(whoIsWatchingFragment, "this$0");
                // Outside the top-level flow the button acts as back; at top level it toggles edit
                // mode and redraws the buttons.
                if (!whoIsWatchingFragment.getArgs().topLevel) {
                    ByteEscaper.findNavController(whoIsWatchingFragment).popBackStack();
                    return;
                }
                // XOR with true flips the flag: false becomes true, and the next click turns it
                // back.
                whoIsWatchingFragment.editMode ^= true;
                whoIsWatchingFragment.updateButtons();
                return;
            case 10:
                PlanSelectedFragment planFragment = (PlanSelectedFragment) this.target;
                PropertyReference<Object>[] planProperties = PlanSelectedFragment.delegatedProperties;
                NullChecks.checkNotNullParameter(planFragment, "this$0");
                // The channel is notified before either navigation, on both the upsell path and
                // the profile-pick path.
                planFragment.getViewModel().planEvents.channel.send(UnitValue.INSTANCE);
                // Goes straight to the upsell screen when an upsell is available. Otherwise the
                // view model navigates to profile picking through a coroutine.
                if (planFragment.getPlanViewModel().upsellAvailable) {
                    ByteEscaper.findNavController(planFragment).navigate(ViewIds9.upsellFragment, true);
                    return;
                } else {
                    PlanSelectedViewModel planViewModel = planFragment.getViewModel();
                    NavigationEvents.Destination.PickProfile pickProfile = new NavigationEvents.Destination.PickProfile();
                    InstrumentUtils.asyncDeferred(ByteEscaper.getViewModelScope(planViewModel), planViewModel.dispatcherProvider.getDispatcher(), null, new PlanNavigateCoroutine(planViewModel, pickProfile, null), 2);
                    return;
                }
            case 11:
                SubscriptionDetailFragment subscriptionFragment = (SubscriptionDetailFragment) this.target;
                PropertyReference<Object>[] subscriptionProperties = SubscriptionDetailFragment.bindingProperties;
                NullChecks.checkNotNullParameter(subscriptionFragment, "this$0");
                // The tap is tracked under a fixed label before the upsell destination opens at
                // the premium tier level.
                subscriptionFragment.getViewModel().analytics.trackContentTap(AnalyticsTracker.TrackingElement.BUTTON, "Zm\u011bnit - sou\u010dasn\u00fd tarif", null);
                subscriptionFragment.getViewModel().navigate(new NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.getLevel(), 2));
                return;
            case 12:
                // Value 12 and up do no null check here and pass the cast target and the clicked
                // view straight to static handlers.
                E7.o((E2) this.target, view);
                return;
            case 13:
                I8.e((I8) this.target, view);
                return;
            case 14:
                Q.o((Q) this.target, view);
                return;
            case 15:
                io.didomi.sdk.a9.c((io.didomi.sdk.a9) this.target, view);
                return;
            case 16:
                io.didomi.sdk.notice.ctv.a.k((io.didomi.sdk.notice.ctv.a) this.target, view);
                return;
            case 17:
                TVPreferencesDialogActivity.w((TVPreferencesDialogActivity) this.target, view);
                return;
            default:
                // Any type not matched above, negatives included, lands here and casts target to
                // the switch class.
                DidomiTVSwitch.b((DidomiTVSwitch) this.target, view);
                return;
        }
    }
}
