package shared

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.Strip

/**
 * Hides a strip's row once it has loaded empty and the strip hides when empty; shows it otherwise.
 * [type] tells the strip kinds apart for the callers.
 */
class StripPostAction(
    private val holder: RecyclerView.ViewHolder,
    private val itemCount: Int,
    private val type: Int,
    private val strip: Strip,
) : Runnable {
    override fun run() {
        holder.itemView.visibility = if (itemCount == 0 && strip.isHideWhenEmpty) View.GONE else View.VISIBLE
    }
}
