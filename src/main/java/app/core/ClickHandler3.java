/*
 * One click listener serves many screens. The constructor stores a case number and a target
 * object, and onClick switches on that number, casts the target to the type that case expects and
 * runs that screen's action. The pair must match: a target of the wrong type for its case fails
 * with a ClassCastException on click. Cases 0 to 12 act on the app's dialogs, fragments and one
 * adapter, mostly recording analytics and navigating. Cases 13 to 15 and every other number hand
 * the view to static methods of imported view and activity types.
 */
package app.core;

import android.view.View;
import androidx.navigation.NavController;

import cz.obvano.core.ui.coveredWebViewFragment.CoveredWebviewFragment;
import cz.obvano.core.ui.pinPassword.PinPasswordFragment;
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment;
import cz.obvano.dashboard.ui.widgets.DashboardFilterHeader;
import cz.obvano.domain.model.AgeRatingSlug;
import cz.obvano.domain.model.HomepageFilterItem;
import cz.obvano.domain.model.Scenario;
import cz.obvano.domain.model.Strip;
import cz.obvano.login.ui.welcomeFragment.WelcomeFragment;
import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment;
import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment;
import cz.obvano.profile.ui.videoQualityFragment.VideoQualityFragment;
import cz.obvano.profile.ui.whoIsWatchingFragment.WhoIsWatchingFragment;
import cz.obvano.search.ui.searchFragment.SearchFragment;
import cz.obvano.search.ui.searchFragment.SearchViewModel;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;
import io.didomi.sdk.view.ctv.DidomiTVSwitch;
import io.didomi.sdk.view.mobile.DidomiToggle;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value outside 0 to 15 falls to the default branch, which
     * expects a DidomiToggle target.
     */
    public final int type;
    /**
     * Owner of the action for the chosen case; its runtime type must be the one that case casts
     * to.
     */
    public final Object target;

    public ClickHandler3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Most cases first read a static field of the target's class into a local; none of those
        // values is used afterwards.
        switch (this.type) {
            case 0:
                // Right-button handler of the dual-action dialog: it marks analytics as sent, logs
                // an interaction carrying the right button's text, dismisses the dialog, then runs
                // the optional onRightClick callback.
                PrimaDualActionDialog primaDualActionDialog = (PrimaDualActionDialog) this.target;
                int defaultButton = PrimaDualActionDialog.DEFAULT_BUTTON;
                Intrinsics.checkNotNullParameter(primaDualActionDialog, "this$0");
                // The flag is raised before the event is logged, so if analyticsOverlayData is
                // unset, the throw below leaves the flag set with no event sent.
                primaDualActionDialog.analyticsSent = true;
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) primaDualActionDialog.analyticsTrackerLazy.getValue();
                AnalyticsOverlayData overlayData = primaDualActionDialog.analyticsOverlayData;
                // analyticsOverlayData is a late-initialised property; reading it before
                // assignment throws UninitializedPropertyAccessException rather than logging an
                // event with no overlay.
                if (overlayData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
                    throw null;
                }
                analyticsTracker.trackOverlayEvent(overlayData, AnalyticsAction.INTERACTION, null, null, null, primaDualActionDialog.rightButtonText, null, null, null, null, null, null, null, null);
                // Dismissal comes before the callback. When onRightClick is null, the click ends
                // after the dismiss.
                primaDualActionDialog.dismiss();
                Function0<Unit> function0 = primaDualActionDialog.onRightClick;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                // Back button of the web view screen: it steps back in the page history when there
                // is one, otherwise leaves the fragment with navigateUp.
                CoveredWebviewFragment coveredWebviewFragment = (CoveredWebviewFragment) this.target;
                DelegatedProperty<Object>[] coveredWebviewProperties = CoveredWebviewFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(coveredWebviewFragment, "this$0");
                if (coveredWebviewFragment.getBinding().webView.canGoBack()) {
                    coveredWebviewFragment.getBinding().webView.goBack();
                    return;
                } else {
                    FragmentNav.getNavController(coveredWebviewFragment).navigateUp();
                    return;
                }
            case 2:
                PinPasswordFragment pinPasswordFragment = (PinPasswordFragment) this.target;
                DelegatedProperty<Object>[] pinPasswordProperties = PinPasswordFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(pinPasswordFragment, "this$0");
                // Pops the pin screen off the back stack, returning to the destination below it.
                FragmentNav.getNavController(pinPasswordFragment).popBackStack();
                return;
            case 3:
                // Submit path of the rating dialog. It moves the view model to state 2 and logs an
                // interaction with the dialog title as feature name and the current rating. It
                // then launches the rating send in the background and finishes.
                RatingDialog ratingDialog = (RatingDialog) this.target;
                int initialPhase = RatingDialog.INITIAL_PHASE;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.getViewModel().setState(2);
                RatingDialogViewModel viewModel = ratingDialog.getViewModel();
                AnalyticsOverlayData analyticsOverlayData = ratingDialog.overlayData;
                if (analyticsOverlayData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
                    throw null;
                }
                long sessionId = ratingDialog.sessionId;
                String trackingElement = AnalyticsTracker2.TrackingElement.BUTTON.getValue();
                DialogRatingBinding ratingDialogBinding = ratingDialog.binding;
                if (ratingDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The on-screen title text becomes the feature name, so the tracked name follows
                // whatever the title shows at click time.
                String featureName = ratingDialogBinding.title.getText().toString();
                Intrinsics.checkNotNullParameter(featureName, "overlayFeatureName");
                Intrinsics.checkNotNullParameter(trackingElement, "overlayFeatureType");
                AnalyticsTracker2 ratingTracker = viewModel.analyticsTracker;
                AnalyticsAction interaction = AnalyticsAction.INTERACTION;
                // The rating is taken from the view model's current state and sent with the
                // interaction event, alongside the session id and the button element type.
                int rating = ((RatingDialogState) viewModel.state.getValue()).rating;
                ratingTracker.trackOverlayEvent(analyticsOverlayData, interaction, null, null, null, featureName, null, trackingElement, null, sessionId, rating, null, null, null);
                // SendRatingTask runs on the background dispatcher in the view model's scope.
                // finish() is called right after the launch, without waiting for the task to
                // complete.
                CoroutineHelpers.launch(FragmentNav.getViewModelScope(viewModel), viewModel.dispatchers.background(), null, new SendRatingTask(viewModel, analyticsOverlayData, sessionId, featureName, trackingElement, null), 2);
                ratingDialog.getViewModel().finish();
                return;
            case 4:
                // Notification icon on the homepage: it logs an icon click labelled "Notifikace",
                // then asks the view model to navigate to the notifications route.
                HomepageFragment homepageFragment = (HomepageFragment) this.target;
                DelegatedProperty<Object>[] homepageProperties = HomepageFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(homepageFragment, "this$0");
                homepageFragment.getViewModel().analytics.trackElementClick(AnalyticsTracker2.TrackingElement.ICON, "Notifikace", null);
                homepageFragment.getViewModel().navigate(((NavigationEvents.Destination.Notifications) null).route);
                return;
            case 5:
                // With no section selected yet, the header switches to the serials state and
                // reports the new selection through onSectionClick. With a section already
                // selected, it reports that section through onSectionChange instead.
                DashboardFilterHeader dashboardFilterHeader = (DashboardFilterHeader) this.target;
                int defaultSectionType = DashboardFilterHeader.DEFAULT_SECTION_TYPE;
                Intrinsics.checkNotNullParameter(dashboardFilterHeader, "this$0");
                if (dashboardFilterHeader.selectedSection == null) {
                    dashboardFilterHeader.applyState(DashboardFilterHeader.FilterState.SerialsSelected.INSTANCE, null);
                    Function1<? super HomepageFilterItem.Section, Unit> function1 = dashboardFilterHeader.onSectionClick;
                    if (function1 != null) {
                        // applyState above is expected to have set selectedSection; checkNotNull
                        // throws if it is still null.
                        HomepageFilterItem.Section section2 = dashboardFilterHeader.selectedSection;
                        Intrinsics.checkNotNull(section2);
                        function1.invoke(section2);
                        return;
                    }
                    return;
                }
                Function1<? super HomepageFilterItem.Section, Unit> function12 = dashboardFilterHeader.onSectionChange;
                if (function12 != null) {
                    function12.invoke(dashboardFilterHeader.selectedSection);
                    return;
                }
                return;
            case 6:
                // Welcome screen: records the proceed-to-login event, then navigates along the
                // proceed_to_login action.
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                DelegatedProperty<Object>[] welcomeProperties = WelcomeFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                ((AnalyticsTracker2) welcomeFragment.analyticsTrackerLazy.getValue()).trackProceedToLogin();
                NavigationHelper.navigate(FragmentNav.getNavController(welcomeFragment), new ActionOnlyNavDirections(R_id.proceed_to_login), null);
                return;
            case 7:
                // Opens the age-rating screen, passing the profile's current age rating from the
                // view model as its argument.
                CreateProfileFragment createProfileFragment = (CreateProfileFragment) this.target;
                int defaultIndex = CreateProfileFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(createProfileFragment, "this$0");
                NavController navController = FragmentNav.getNavController(createProfileFragment);
                AgeRatingSlug ageRatingSlug = (AgeRatingSlug) createProfileFragment.getViewModel().ageRating.getValue();
                NavigationHelper.navigate(navController, new AgeRatingDirections(ageRatingSlug), null);
                return;
            case 8:
                ProfileDetailFragment profileDetailFragment = (ProfileDetailFragment) this.target;
                DelegatedProperty<Object>[] profileDetailProperties = ProfileDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(profileDetailFragment, "this$0");
                // Clearing the exit transition before navigating means this fragment has no exit
                // transition set when the profile detail directions are followed.
                profileDetailFragment.setExitTransition(null);
                NavigationHelper.navigate(FragmentNav.getNavController(profileDetailFragment), new ProfileDetailDirections(), null);
                return;
            case 9:
                VideoQualityFragment videoQualityFragment = (VideoQualityFragment) this.target;
                DelegatedProperty<Object>[] videoQualityProperties = VideoQualityFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(videoQualityFragment, "this$0");
                // Selects the LOW quality value in the view model, then lets the fragment react
                // through onQualitySelected.
                VideoQualityViewModel.setQuality(videoQualityFragment.getViewModel(), null, VideoQuality.LOW.getValue(), 3);
                videoQualityFragment.onQualitySelected();
                return;
            case 10:
                WhoIsWatchingFragment whoIsWatchingFragment = (WhoIsWatchingFragment) this.target;
                DelegatedProperty<Object>[] whoIsWatchingProperties = WhoIsWatchingFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(whoIsWatchingFragment, "this$0");
                // The scenario is set to ADULT before openAdultProfile runs. Two callbacks are
                // passed for the view model to use: one creates the adult profile, and one shows
                // the adult pin dialog.
                whoIsWatchingFragment.getViewModel().scenario.setValue(Scenario.ADULT);
                whoIsWatchingFragment.getViewModel().openAdultProfile(new WhoIsWatchingFragment.CreateAdultProfileRequest(whoIsWatchingFragment), new WhoIsWatchingFragment.ShowAdultPinDialog(whoIsWatchingFragment));
                return;
            case 11:
                // Opens a strip detail built on the spot: a Strip titled with the
                // search_results_episodes string, category type NONE, and the items of the latest
                // search results.
                SearchFragment searchFragment = (SearchFragment) this.target;
                DelegatedProperty<Object>[] searchProperties = SearchFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                DeeplinkBaseViewModel deeplinkViewModel = searchFragment.getViewModel();
                String string = searchFragment.getString(R_string.search_results_episodes);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.search_results_episodes)");
                Strip strip = new Strip("id", "", string, null, 5, null, null, "", null, null, "", null, null, null, null, null, null, false, null, 1961984);
                HomepageFilterItem.Category.CategoryType categoryType = HomepageFilterItem.Category.CategoryType.NONE;
                // getFirstValue reads the current results holder. When it is null, the destination
                // gets null items rather than an empty list.
                SearchViewModel.ItemsWithSearchParams itemsWithSearchParams = (SearchViewModel.ItemsWithSearchParams) FragmentUtilsKt.getFirstValue(searchFragment.getViewModel().results);
                deeplinkViewModel.navigateToGraph(new NavigationEvents.Destination.StripDetail(strip, categoryType, null, itemsWithSearchParams != null ? itemsWithSearchParams.items : null, 16));
                return;
            case 12:
                SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) this.target;
                int itemViewType = SubscriptionAdapter.SubscriptionViewHolder.ITEM_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(subscriptionAdapter, "this$0");
                // onSubscribeClick is invoked without a null check, so it must be set before this
                // button can be clicked.
                subscriptionAdapter.onSubscribeClick.invoke();
                return;
            case 13:
                // Cases 13 to 15 and the default pass the target and the clicked view to static
                // methods on the target's own type, which hold the click logic.
                io.didomi.sdk.j6.c((DidomiTVSwitch) this.target, view);
                return;
            case 14:
                io.didomi.sdk.notice.ctv.a.j((io.didomi.sdk.notice.ctv.a) this.target, view);
                return;
            case 15:
                TVPreferencesDialogActivity.o((TVPreferencesDialogActivity) this.target, view);
                return;
            default:
                DidomiToggle.b((DidomiToggle) this.target, view);
                return;
        }
    }
}
