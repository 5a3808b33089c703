/*
 * When run, makes the fragment's profileDetailRv size its width to its content.
 */
package cz.obvano.profile.ui.profileDetailFragment

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class ProfileDetailRvWidthTask(
    private val fragment: ProfileDetailFragment
) : Runnable {

    override fun run() {
        val itemRecyclerView = fragment.binding.profileDetailRv
        val itemLayoutParams = itemRecyclerView.layoutParams as ConstraintLayout.LayoutParams
        itemLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning the params makes the view request a new layout; the cast above throws if the
        // params aren't ConstraintLayout ones.
        itemRecyclerView.layoutParams = itemLayoutParams
    }
}
