/*
 * Dispatches a single click listener on an integer kind, using the target and argument objects
 * whose types depend on that kind. Kind 0 saves the typed title and navigates with show metadata.
 * Kind 1 passes a profile to the adapter's click callback. Kind 2 records an analytics event and
 * then, based on the subscription's store, opens one of two dialogs or navigates to an upsell
 * screen. Any other kind hands the view, target and argument to I4.c.
 */
package app.core;

import android.view.View;
import androidx.navigation.NavController;

import cz.obvano.contentDetail.ui.showDetailFragment.ShowDetailFragment;
import cz.obvano.domain.model.CurrentSubscriptionInfo;
import cz.obvano.domain.model.Metadata;
import cz.obvano.domain.model.ShowDetail;
import cz.obvano.domain.model.StripType;
import cz.obvano.domain.model.UserProfile;
import cz.obvano.subscription.ui.subscriptionDetailFragment.SubscriptionDetailFragment;

import io.didomi.sdk.D4;
import io.didomi.sdk.I4;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Values 0, 1 and 2 have their own handling, and any other
     * value falls through to I4.c.
     */
    public final int kind;
    /**
     * Its expected type depends on kind. A mismatch fails with ClassCastException at the cast in
     * onClick, and the same holds for argument.
     */
    public final Object target;
    public final Object argument;

    public ClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind)
        {
            case 0:
            {
                final var self = (ShowDetailFragment) this.target;
                final var show = (ShowDetail) this.argument;
                // Copies the current text of the title input into the view model's pending title
                // before navigating away.
                self.getViewModel().pendingTitle.update(self.getBinding4().titleInput.getText().toString());
                NavController navController = ByteEscaper.findNavController(self);
                // Duration comes from additionals only when that object exists; otherwise null is
                // passed.
                var metadata = new Metadata(StripType.SERIES, 8, show.title, show.persons, show.genres, show.flags, show.year, show.countries, show.seasonCount, show.episodeCount, show.subtitle, show.imageUrl, show.additionals != null ? show.additionals.duration : null);
                var action = new ShowMetadataAction(metadata);
                NavigationHelper.navigateWithOptions(navController, action, null);
                return;
            }
            case 1:
            {
                final var adapter = (ProfileListAdapter) this.target;
                final var userProfile = (UserProfile) this.argument;
                adapter.onProfileClick.invoke(userProfile);
                return;
            }
            case 2:
            {
                final var self = (SubscriptionDetailFragment) this.target;
                final var info = (CurrentSubscriptionInfo) this.argument;
                // The event is tracked before the store is examined, so it is recorded on every
                // outcome of this branch.
                self.getViewModel().analyticsTracker.trackEvent(AnalyticsTracker2.TrackingElement.BUTTON, "Zm\u011bnit - sou\u010dasn\u00fd tarif", null);

                // A null subscription info and a null store both end up as index -1 below.
                SubscriptionStore store;
                if (info == null)
                {
                    store = null;
                }
                else
                {
                    store = info.store;
                }

                int storeIndex;
                if (store == null)
                {
                    storeIndex = -1;
                }
                else
                {
                    // The lookup table turns the store's enum ordinal into the case number the
                    // switch below uses.
                    storeIndex = SubscriptionDetailFragment.SwitchMapHolder.$SwitchMap$xt$SubscriptionStore[store.ordinal()];
                }

                switch (storeIndex)
                {
                    case 1:
                    {
                        final var context = self.requireContext();
                        final var fragmentManager = self.getChildFragmentManager();
                        PaymentDialogs.showChangeSubDiffMobDialog(context, fragmentManager);
                        return;
                    }
                    // Index -1 (no store known) is handled like cases 4 and 6. The view model
                    // navigates to the upsell destination for the premium tier code instead of
                    // opening a dialog.
                    case -1:
                    case 4:
                    case 6:
                    {
                        final var viewModel = self.getViewModel();
                        final var tierCode = SubscriptionTier.PREMIUM.getCode();
                        final var destination = new NavigationEvents.Destination.Upsell(tierCode, 2);
                        viewModel.navigateToGraph(destination);
                        return;
                    }
                    // Any other index opens the web change dialog with the view model's
                    // change-subscription URL.
                    default:
                    {
                        final var context = self.requireContext();
                        final var fragmentManager = self.getChildFragmentManager();
                        PaymentDialogs.showChangeSubWebDialog(context, fragmentManager, self.getViewModel().changeSubscriptionUrl);
                        return;
                    }
                }
            }
        }
        // Reached only for kinds other than 0, 1 and 2, since each of those cases returns on every
        // path.
        I4.c((D4) this.target, (I4) this.argument, view);
    }
}
