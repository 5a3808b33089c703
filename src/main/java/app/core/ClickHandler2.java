/*
 * Routes a click to one of many screen behaviours, chosen by the integer type fixed at
 * construction and applied to the target after casting it to the class that case expects. The
 * handler keeps no state beyond the target and type, so every effect lands on the target or on
 * objects it reaches. Types 0 to 18 each have a case. Any other value falls to the default branch,
 * which passes target and view to a static method of io.didomi.sdk.w0. A target whose class does
 * not match its type fails with ClassCastException on click.
 */
package app.core;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cz.obvano.contentDetail.ui.personDetailFragment.PersonDetailFragment;
import cz.obvano.contentDetail.ui.sortByTimeBottomSheet.SortByTimeBottomSheet;
import cz.obvano.core.ui.createPin.CreatePinFragment;
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment;
import cz.obvano.dashboard.ui.widgets.DashboardFilterHeader;
import cz.obvano.domain.model.HomepageFilterItem;
import cz.obvano.domain.model.Image;
import cz.obvano.domain.model.PersonDetail;
import cz.obvano.domain.model.Scenario;
import cz.obvano.domain.model.Strip;
import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment;
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment;
import cz.obvano.profile.ui.videoQualityFragment.VideoQualityFragment;
import cz.obvano.profile.ui.whoIsWatchingFragment.WhoIsWatchingFragment;
import cz.obvano.profile.ui.whoIsWatchingFragment.CreateKidProfileRequest;
import cz.obvano.profile.ui.whoIsWatchingFragment.ShowKidPinDialog;
import cz.obvano.search.ui.searchFragment.SearchFragment;
import cz.obvano.search.ui.searchFragment.SearchViewModel;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.H5;
import io.didomi.sdk.V4;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import java.time.LocalDateTime;

import java.util.List;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler2 implements View.OnClickListener {
	public final Object target;
	public final int type;

	public ClickHandler2(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 8: {
				HomepageFragment homepageFragment = (HomepageFragment) target;
				KProperty<Object>[] delegatedProperties = HomepageFragment.delegatedProperties;
				// Throws NullPointerException for a null target before any work is done.
				Intrinsics.checkNotNullParameter(homepageFragment, "this$0");
				homepageFragment.resetFilters();
				break;
			}
			case 10: {
				CreateProfileFragment target1 = (CreateProfileFragment) target;
				int DEFAULT_INDEX = CreateProfileFragment.defaultIndex;
				Intrinsics.checkNotNullParameter(target1, "this$0");
				// Consent-dependent work is deferred: a callback wrapping the fragment is
				// registered with the Didomi singleton and runs once the SDK reports it is ready.
				Didomi companion = Didomi.Companion.getInstance();
				ConsentReadyCallback listener = new ConsentReadyCallback(target1);
				companion.onReady(listener);
				break;
			}
			case 13: {
				WhoIsWatchingFragment whoIsWatchingFragment = (WhoIsWatchingFragment) target;
				KProperty<Object>[] bindingProperties = WhoIsWatchingFragment.bindingProperties;
				Intrinsics.checkNotNullParameter(whoIsWatchingFragment, "this$0");
				// The scenario is set to CHILD before the request, so the tracker already holds it
				// when createKidProfile runs. The two objects passed with it wrap the fragment as
				// its callbacks.
				whoIsWatchingFragment.getViewModel().profileTracker.setScenario(Scenario.CHILD);
				whoIsWatchingFragment.getViewModel().createKidProfile(new CreateKidProfileRequest(whoIsWatchingFragment), new ShowKidPinDialog(whoIsWatchingFragment));
				break;
			}
			case 2: {
				SettingsBottomSheet settingsBottomSheet = (SettingsBottomSheet) target;
				int defaultIndex = SettingsBottomSheet.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(settingsBottomSheet, "this$0");
				// Acts only when the clicked view has the cancel button's id, so one listener can
				// serve several views and any other view is ignored. dismissAllowingStateLoss
				// dismisses even after the host state was saved.
				if (view.getId() == ((View) settingsBottomSheet.cancelButton.getValue()).getId()) {
					settingsBottomSheet.dismissAllowingStateLoss();
					break;
				}
				break;
			}
			case 9: {
				DashboardFilterHeader filterHeader = (DashboardFilterHeader) target;
				int defaultSectionType = DashboardFilterHeader.DEFAULT_SECTION_TYPE;
				Intrinsics.checkNotNullParameter(filterHeader, "this$0");
				HomepageFilterItem.Section j = filterHeader.selectedSection;
				// With no section chosen, applying MovieSelected is expected to fill
				// selectedSection; checkNotNull throws if it is still null, and onSectionClick
				// then receives it. With a section already chosen, onSectionChange receives it
				// instead. An unset callback leaves the click with no further effect.
				if (j == null) {
					filterHeader.applyState(DashboardFilterHeader.FilterState.MovieSelected.instance, null);
					Function1 onSectionClick = filterHeader.onSectionClick;
					if (onSectionClick != null) {
						HomepageFilterItem.Section selectedSection = filterHeader.selectedSection;
						Intrinsics.checkNotNull(selectedSection);
						onSectionClick.invoke(selectedSection);
						break;
					}
				} else {
					Function1 f = filterHeader.onSectionChange;
					if (f != null) {
						f.invoke(j);
						break;
					}
				}
				break;
			}
			case 18: {
				// Cases 15 to 18 only hand target and view to static methods of the SDK classes
				// named in each cast.
				TVPreferencesDialogActivity.v((TVPreferencesDialogActivity) target, view);
				break;
			}
			default: {
				io.didomi.sdk.w0.d((io.didomi.sdk.w0) target, view);
				break;
			}
			case 1: {
				AdsFragment adsFragment = (AdsFragment) target;
				int defaultIndex = AdsFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(adsFragment, "this$0");
				int id = view.getId();
				// Ids tell the visit label from the skip icon. The visit label requests a
				// click-through, and the click is ignored when no ad controller exists.
				if (id == ((TextView) adsFragment.visitView.getValue()).getId()) {
					AdController controller = adsFragment.getAdViewModel().getAdController();
					if (controller != null) {
						controller.perform(AdAction.CLICK_THROUGH);
						break;
					}
				} else if (id == ((ImageView) adsFragment.skipView.getValue()).getId()) {
					AdController controller = adsFragment.getAdViewModel().getAdController();
					if (controller != null) {
						AdInfo currentAd = controller.getCurrentAd();
						if (currentAd != null) {
							Long position = controller.getPosition();
							Long g = currentAd.skipOffset;
							// The threshold is skipOffset when present, else the full duration, so
							// an ad without an offset becomes skippable only at its end. For
							// example, skipOffset 5000 ignores a click at position 4000 and skips
							// at 5000. A null position never skips.
							long longValue = g != null ? g.longValue() : currentAd.duration;
							// Skipping is only allowed once playback has reached the skip offset.
							if (position != null && position.longValue() >= longValue) {
								AdController skipController = adsFragment.getAdViewModel().getAdController();
								if (skipController != null) {
									skipController.skip();
									break;
								}
							}
						}
					}
				}
				break;
			}
			case 3: {
				PersonDetailFragment personDetailFragment = (PersonDetailFragment) target;
				KProperty<Object>[] delegatedProperties = PersonDetailFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(personDetailFragment, "this$0");
				Image image = new Image(null, null, null);
				PersonDetail personDetail = new PersonDetail("1", 1, false, image, false, "ads", null, null, null, null, LocalDateTime.now(), "origin", "job", "about", null);
				// The text input's current content is stored in textState first; then navigation
				// opens the person detail with the PersonDetail built above.
				personDetailFragment.getViewModel().textState.update(personDetailFragment.getBinding().textInput.getText().toString());
				NavigationHelper.navigate(DynamicTypes.findNavigationController(personDetailFragment), new PersonDetailDirections(personDetail), null);
				break;
			}
			case 14: {
				SearchFragment searchFragment = (SearchFragment) target;
				KProperty<Object>[] delegatedProperties = SearchFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(searchFragment, "this$0");
				DeeplinkBaseViewModel viewModel = searchFragment.getViewModel();
				String string = searchFragment.getString(R_string.search_results_series);
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.search_results_series)");
				Strip strip = new Strip("id", "", string, null, 5, null, null, "", null, null, "", null, null, null, null, null, null, false, null, 1961984);
				HomepageFilterItem.Category.CategoryType categoryType = HomepageFilterItem.Category.CategoryType.NONE;
				// The base strips are the items last emitted by seriesFlow, or null when
				// latestValue yields nothing. They go with a Strip titled with the series results
				// string.
				SearchViewModel.ItemsWithSearchParams params = (SearchViewModel.ItemsWithSearchParams) FragmentUtilsKt.latestValue(searchFragment.getViewModel().seriesFlow);
				List baseStrips = params != null ? params.items : null;
				viewModel.navigateToGraph(new NavigationEvents.Destination.StripDetail(strip, categoryType, null, baseStrips, 16));
				break;
			}
			case 4: {
				SortByTimeBottomSheet sortByTimeBottomSheet = (SortByTimeBottomSheet) target;
				KProperty<Object>[] bindingProperties2 = SortByTimeBottomSheet.bindingProperties;
				Intrinsics.checkNotNullParameter(sortByTimeBottomSheet, "this$0");
				sortByTimeBottomSheet.dismiss();
				break;
			}
			case 16: {
				V4.e((V4) target, view);
				break;
			}
			case 11: {
				EditProfileFragment editProfileFragment = (EditProfileFragment) target;
				int DEFAULT_INDEX2 = EditProfileFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
				// Navigates to the create-PIN step, passing whether the view model reports an
				// existing PIN.
				NavigationHelper.navigate(DynamicTypes.findNavigationController(editProfileFragment), new ProceedToCreatePinAction(editProfileFragment.getViewModel().hasPin()), null);
				break;
			}
			case 15: {
				H5.b((H5) target, view);
				break;
			}
			case 12: {
				VideoQualityFragment videoQualityFragment = (VideoQualityFragment) target;
				KProperty<Object>[] propertyDelegates = VideoQualityFragment.propertyDelegates;
				Intrinsics.checkNotNullParameter(videoQualityFragment, "this$0");
				VideoQualityViewModel.selectQuality(videoQualityFragment.getViewModel(), null, VideoQuality.MEDIUM.getKey(), 3);
				break;
			}
			case 17: {
				io.didomi.sdk.notice.ctv.a.i((io.didomi.sdk.notice.ctv.a) target, view);
				break;
			}
			case 6: {
				CreatePinFragment createPinFragment = (CreatePinFragment) target;
				KProperty<Object>[] delegatedProperties3 = CreatePinFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(createPinFragment, "this$0");
				MutableStateFlow pinState = createPinFragment.getViewModel().state;
				Object value;
				CreatePinState current;
				// Retry until the state is replaced atomically.
				do {
					// Each pass rereads the state and builds a copy that keeps pin and isValid and
					// sets the third flag to true. If another writer changed the state after the
					// read, compareAndSet fails and the loop retries on the newer value rather
					// than overwriting it.
					value = pinState.getValue();
					current = (CreatePinState) value;
				} while (!pinState.compareAndSet(value, new CreatePinState(current.pin, current.isValid, true)));
				// The PIN input is reset only after the new state is in place.
				createPinFragment.getBinding().pinInput.reset();
				break;
			}
			case 5: {
				PrimaDualActionDialog primaDialog = (PrimaDualActionDialog) target;
				int defaultButton = PrimaDualActionDialog.DEFAULT_BUTTON;
				Intrinsics.checkNotNullParameter(primaDialog, "this$0");
				// This flag is set before the overlay check, so it stays true even when missing
				// overlay data throws below.
				primaDialog.analyticsSent = true;
				Analytics value2 = (Analytics) primaDialog.analyticsTracker.getValue();
				AnalyticsOverlayData overlayData = primaDialog.analyticsOverlayData;
				if (overlayData != null) {
					// Tracking with the left button text comes first, then dismissal, and only
					// then the optional onLeftClick callback.
					Analytics.TrackerDefaults.track(value2, overlayData, AnalyticsAction.INTERACTION, null, null, null, primaDialog.leftButtonText, null, null, null, null, null, null, null, null, 65500);
					primaDialog.dismiss();
					Function0 function0 = primaDialog.onLeftClick;
					if (function0 != null) {
						function0.invoke();
						break;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
					throw null;
				}
				break;
			}
			case 7: {
				RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
				int INITIAL_PHASE = RatingDialogFragment.INITIAL_PHASE;
				Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
				Analytics analytics = ratingDialog.getViewModel().analytics;
				AnalyticsOverlayData q = ratingDialog.overlayData;
				// Both overlayData and binding must be initialised, or Kotlin's
				// UninitializedPropertyAccessException names the missing one. With both present,
				// the click is tracked with the action button text and session id, and then the
				// dialog is dismissed.
				if (q != null) {
					AnalyticsAction analyticsAction = AnalyticsAction.INTERACTION;
					long j2 = ratingDialog.sessionId;
					String analyticsId = Analytics.TrackingElement.BUTTON.getAnalyticsId();
					DialogRatingBinding binding = ratingDialog.binding;
					if (binding != null) {
						Analytics.TrackerDefaults.track(analytics, q, analyticsAction, null, null, null, binding.actionButton.getText().toString(), null, analyticsId, null, Long.valueOf(j2), null, null, null, null, 63324);
						ratingDialog.dismiss();
						break;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("analyticsOverlayData");
					throw null;
				}
			}
			case 0: {
				ClearableInputLayout inputLayout = (ClearableInputLayout) target;
				EditText input = inputLayout.input;
				// With no input view nothing happens. Otherwise the text is cleared when present,
				// and onCleared runs even if getText returned null.
				if (input != null) {
					Editable text = input.getText();
					if (text != null) {
						text.clear();
					}
					inputLayout.onCleared();
				}
				break;
			}
		}
	}
}
