/*
 * Handles a tap on a strip card for one of two adapters, and the chosen constructor sets exactly
 * one of them. onClick checks the strip adapter first and, if it is set, passes the item and the
 * card root to that adapter's click callback. Otherwise it records a strip click with the banner
 * adapter's tracker, then passes the item and card root to the banner adapter's callback.
 */
package app.core;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import cz.obvano.core.adapters.BannerAdapter;
import cz.obvano.domain.model.StripItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StripItemClickListener implements View.OnClickListener {
    public final /* synthetic */ BannerAdapter adapter;

    public final /* synthetic */ StripItem stripItem;

    public final /* synthetic */ int position;

    public final /* synthetic */ BannerAdapter.StripViewHolder viewHolder;

    /** Set instead of adapter and viewHolder for a small strip card (kind 1). */
    public final StripAdapter stripAdapter;

    public final StripAdapter.StripViewHolder stripViewHolder;

    /**
     * Banner form: both strip fields stay null, and onClick reads that null to take the banner
     * path.
     */
    public /* synthetic */ StripItemClickListener(BannerAdapter adapter, StripItem item, int position, BannerAdapter.StripViewHolder viewHolder) {
        this.adapter = adapter;
        stripItem = item;
        this.position = position;
        this.viewHolder = viewHolder;
        this.stripAdapter = null;
        this.stripViewHolder = null;
    }

    /** A small strip card: a tap opens its item through the strip adapter's click callback, with the card. */
    public StripItemClickListener(StripAdapter adapter, StripItem item, int position, StripAdapter.StripViewHolder viewHolder, int kind) {
        // onClick returns on the strip branch before reading the banner fields, so they can stay
        // null.
        this.adapter = null;
        this.stripItem = item;
        this.position = position;
        this.viewHolder = null;
        this.stripAdapter = adapter;
        this.stripViewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.stripAdapter != null) {
            this.stripAdapter.getOnItemClick().invoke(this.stripItem, this.stripViewHolder.getBinding().getRoot());
            return;
        }
        BannerAdapter adapter = this.adapter;
        StripItem stripItem = this.stripItem;
        int position = this.position;
        BannerAdapter.StripViewHolder viewHolder = this.viewHolder;
        // Tracking runs before the callback, with the strip title, fixed values 1 and 1, and the
        // label strip.
        adapter.trackerLazy.getValue().trackStripClick(stripItem, position, 1, 1, adapter.stripInfo.getTitle(), null, null, "strip");
        Function2<StripItem, MaterialCardView, Unit> onItemClick = adapter.onItemClick;
        MaterialCardView root = viewHolder.binding.getRoot();
        onItemClick.invoke(stripItem, root);
    }
}
