/*
 * Opens a rating popup under a content detail screen's rating label when clicked. onClick takes
 * the current rating from the fragment's player view model, or the value given at construction
 * when that state is empty, and maps it to a ContentRating. It then builds two menu rows offering
 * the other states. Each row gets a RatingItemClickListener that shares one RatingClickHandler for
 * the content item and one ObjectRef, which is filled with the PopupWindow only after all rows
 * exist.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment;
import cz.obvano.domain.model.IContentDetail;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RatingMenuClickListener implements View.OnClickListener {
    /**
     * Fallback rating value, used only when the view model's rating state is null.
     */
    public final int $ratingValue;
    public final AbstractDetailFragment this$0;

    public RatingMenuClickListener(AbstractDetailFragment abstractDetailFragment, int i, IContentDetail iContentDetail) {
        this.this$0 = abstractDetailFragment;
        this.$ratingValue = i;
        this.contentDetail = iContentDetail;
    }

    /**
     * The content item handed to RatingClickHandler when the popup is built.
     */
    public final IContentDetail contentDetail;

    @Override
    public final void onClick(View view) {
        ContentRating.Companion companion;
        PopupWindow popupWindow;
        AbstractDetailFragment abstractDetailFragment = this.this$0;
        int ratingValue = this.$ratingValue;
        IContentDetail iContentDetail = this.contentDetail;
        Intrinsics.checkNotNullParameter(abstractDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(iContentDetail, "$contentDetail");
        companion = ContentRating.Companion;
        // The live rating state takes precedence over the value captured at construction.
        ContentRating current = (ContentRating) abstractDetailFragment.getPlayerViewModel().ratingState.getValue();
        if (current != null) {
            ratingValue = current.getRating();
        }
        companion.getClass();
        // Linear search for the first ContentRating whose getRating equals the value. A value that
        // matches none falls back to UNRATED below.
        ContentRating[] ratings = ContentRating.values();
        int length = ratings.length;
        int index = 0;
        ContentRating rating;
        while (true) {
            if (index >= length) {
                rating = null;
                break;
            }
            rating = ratings[index];
            if (rating.getRating() == ratingValue) {
                break;
            }
            index++;
        }
        if (rating == null) {
            rating = ContentRating.UNRATED;
        }
        Context context = abstractDetailFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Iterable menuItems;
        // Each state offers the two other states. UNRATED offers like and dislike; POSITIVE offers
        // dislike and remove, shown with the filled like icon; NEGATIVE offers like and remove,
        // shown with the dislike icon.
        switch (rating) {
            case UNRATED:
                menuItems = ListFactory.listOf(new RatingMenuItem(DrawableRes.ic_like_empty_white_24, context.getString(StringRes.rating_like), ContentRating.POSITIVE), new RatingMenuItem(DrawableRes.ic_dislike_empty_white_24, context.getString(StringRes.rating_dislike), ContentRating.NEGATIVE));
                break;
            case POSITIVE:
                menuItems = ListFactory.listOf(new RatingMenuItem(DrawableRes.ic_dislike_empty_white_24, context.getString(StringRes.rating_dislike), ContentRating.NEGATIVE), new RatingMenuItem(DrawableRes.ic_like_filled_white_24, context.getString(StringRes.rating_remove), ContentRating.UNRATED));
                break;
            case NEGATIVE:
                menuItems = ListFactory.listOf(new RatingMenuItem(DrawableRes.ic_like_empty_white_24, context.getString(StringRes.rating_like), ContentRating.POSITIVE), new RatingMenuItem(DrawableRes.ic_dislike_white_24, context.getString(StringRes.rating_remove), ContentRating.UNRATED));
                break;
            default:
                throw new IllegalMemberException();
        }
        TextView textView = abstractDetailFragment.getBinding().contentRate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.contentRate");
        RatingClickHandler ratingClickHandler = new RatingClickHandler(abstractDetailFragment, iContentDetail);
        // The popup layout is inflated without a parent, and its rating_parent LinearLayout
        // collects one row per menu item.
        View inflate = abstractDetailFragment.getLayoutInflater().inflate(LayoutRes.layout_rating, (ViewGroup) null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(IdRes.rating_parent);
        // Created empty before the loop because the row listeners are built before the PopupWindow
        // exists. Its element is set after the loop.
        ObjectRef objectRef = new ObjectRef();
        Iterator it = menuItems.iterator();
        while (true) {
            if (it.hasNext()) {
                RatingMenuItem item = (RatingMenuItem) it.next();
                // Each row is inflated against linearLayout for its layout params but not attached
                // (false). It is added explicitly once its views are bound.
                View inflate2 = abstractDetailFragment.getLayoutInflater().inflate(LayoutRes.item_rating, linearLayout, false);
                // The divider, icon and text1 views must all be present. They are checked in that
                // order, and the first one missing throws NullPointerException naming its resource
                // ID.
                if (FlowUtils.findChildViewById(IdRes.divider, inflate2) != null) {
                    ImageView imageView = (ImageView) FlowUtils.findChildViewById(IdRes.icon, inflate2);
                    if (imageView != null) {
                        TextView textView2 = (TextView) FlowUtils.findChildViewById(android.R.id.text1, inflate2);
                        if (textView2 != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate2;
                            textView2.setText(item.title);
                            imageView.setImageResource(item.iconRes);
                            inflate2.setOnClickListener(new RatingItemClickListener(ratingClickHandler, item, objectRef));
                            linearLayout.addView((View) frameLayout);
                        } else {
                            String resourceName = inflate2.getResources().getResourceName(android.R.id.text1);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        String resourceName2 = inflate2.getResources().getResourceName(IdRes.icon);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                    }
                } else {
                    String resourceName3 = inflate2.getResources().getResourceName(IdRes.divider);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                }
            } else {
                // -2 is WRAP_CONTENT for both width and height, and true makes the window
                // focusable.
                PopupWindow popupWindow2 = new PopupWindow(inflate, -2, -2, true);
                // Storing the window here makes it reachable by every RatingItemClickListener
                // through the shared ObjectRef.
                objectRef.element = popupWindow2;
                popupWindow2.setBackgroundDrawable(ContextCompat.getDrawable(abstractDetailFragment.requireContext(), DrawableRes.popupmenu_background));
                popupWindow = (PopupWindow) objectRef.element;
                // Anchored below the binding's contentRate text view.
                popupWindow.showAsDropDown(textView);
                return;
            }
        }
    }
}
