package shared

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Insets
import app.core.applyWindowInsetsListener

/** Hands the window insets of [view] to [block] each time they change. */
fun Fragment.applyInsets(view: ViewGroup, block: (Insets) -> Unit) = applyWindowInsetsListener(view, block)

/** The page's strips in a grid, one strip a row. */
fun RecyclerView.setupGridLayout() {
    layoutManager = GridLayoutManager(context, 1)
}

/** The navigation the screen's views are reported through. */
val Fragment.tracker: NavController
    get() = findNavController()
