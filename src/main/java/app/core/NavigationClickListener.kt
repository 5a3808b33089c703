package app.core

import android.view.View
import androidx.navigation.fragment.findNavController
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/** The detail toolbar's back arrow: the screen's hook, then one step up. */
class NavigationClickListener(private val fragment: AbstractDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onNavigateUp()
        fragment.findNavController().navigateUp()
    }
}
