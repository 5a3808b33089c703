package cz.obvano.subscription.ui.upsellFragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal [LinearLayoutManager] for the [UpsellFragment] subscriptions that always allows horizontal scrolling.
 */
internal class HorizontalLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * Always true, so horizontal scrolling stays enabled even when all items fit.
     */
    override fun canScrollHorizontally(): Boolean {
        return true
    }
}
