/*
 * Sets a portrait strip row's views from the strip's item count. The list is shown and the title
 * enabled only when there are items. When the strip is empty, the subtitle shows the strip's info
 * message if there is one, and the divider shows only in compact layout. An empty strip flagged to
 * hide when empty also loses its title and its whole root view.
 */
package app.core;

import android.view.View;

import cz.obvano.core.adapters.PageLayoutAdapter;
import cz.obvano.domain.model.Strip;

public final class StripVisibilityUpdater implements Runnable {
    public final Strip strip;
    public final PageLayoutAdapter.PortraitStripViewHolder viewHolder;
    public final int itemCount;
    public final PageLayoutAdapter adapter;

    public StripVisibilityUpdater(int i, PageLayoutAdapter.PortraitStripViewHolder portraitStripViewHolder, PageLayoutAdapter pageLayoutAdapter, Strip strip) {
        this.viewHolder = portraitStripViewHolder;
        this.itemCount = i;
        this.strip = strip;
        this.adapter = pageLayoutAdapter;
    }

    @Override
    public final void run() {
        PageLayoutAdapter.PortraitStripViewHolder portraitStripViewHolder = this.viewHolder;
        int i = this.itemCount;
        Strip strip = this.strip;
        PageLayoutAdapter pageLayoutAdapter = this.adapter;
        NullChecks.checkParameter(portraitStripViewHolder, "this$0");
        NullChecks.checkParameter(strip, "$strip");
        NullChecks.checkParameter(pageLayoutAdapter, "this$1");
        View recyclerView = portraitStripViewHolder.getBinding().stripRv;
        NullChecks.checkExpression(recyclerView, "binding.stripRv");
        // i2 stays 0 only for an empty strip that hides when empty.
        int i2 = 0;
        // 0 is View.VISIBLE and 8 is View.GONE, here and below; for example, itemCount 3 shows the
        // list and itemCount 0 removes it from the layout.
        recyclerView.setVisibility(i > 0 ? 0 : 8);
        portraitStripViewHolder.getBinding().stripTitle.setEnabled(i > 0);
        // The subtitle is updated only for an empty strip; with items it keeps its earlier state.
        if (i == 0) {
            View subtitleView = portraitStripViewHolder.getBinding().stripSubtitle;
            NullChecks.checkExpression(subtitleView, "binding.stripSubtitle");
            subtitleView.setVisibility(!android.text.TextUtils.isEmpty(strip.getInfoMessage()) ? 0 : 8);
            portraitStripViewHolder.getBinding().stripSubtitle.setText(strip.getInfoMessage());
        }
        View view = portraitStripViewHolder.getBinding().divider;
        NullChecks.checkExpression(view, "binding.divider");
        // The divider needs both conditions, so a compact adapter with 2 items still hides it.
        view.setVisibility(pageLayoutAdapter.isCompact() && i == 0 ? 0 : 8);
        View titleView = portraitStripViewHolder.getBinding().stripTitle;
        NullChecks.checkExpression(titleView, "binding.stripTitle");
        // An empty strip that hides when empty loses its title and its whole row.
        titleView.setVisibility(!(i == 0 && strip.getHideWhenEmpty()) ? 0 : 8);
        View rootView = portraitStripViewHolder.getBinding().getRoot();
        NullChecks.checkExpression(rootView, "binding.root");
        if (i != 0 || !strip.getHideWhenEmpty()) {
            i2 = 1;
        }
        // i2 ^ 1 flips the flag: i2 1 gives 0 and VISIBLE, and i2 0 gives 1 and GONE. For example,
        // itemCount 0 with hideWhenEmpty true leaves i2 at 0, so the root is GONE.
        rootView.setVisibility((i2 ^ 1) == 0 ? 0 : 8);
    }
}
