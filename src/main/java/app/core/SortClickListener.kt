package app.core

import android.view.View
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/** The episodes' sort control: the screen opens the sort sheet ([AbstractDetailFragment.onContentReady]). */
class SortClickListener(private val fragment: AbstractDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onContentReady()
    }
}
