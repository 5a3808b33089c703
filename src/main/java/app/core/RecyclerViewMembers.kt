package app.core

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView's minified members, as the app calls them: s is its list of item touch listeners, j adds a
 * scroll listener. Each hands on to RecyclerView's public method.
 */
val RecyclerView.s: ItemTouchListeners
    get() = ItemTouchListeners(this)

fun RecyclerView.j(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** The item touch listeners of a RecyclerView; add registers one. */
class ItemTouchListeners(private val recycler: RecyclerView) {
    fun add(listener: RecyclerView.OnItemTouchListener): Boolean {
        recycler.addOnItemTouchListener(listener)
        return true
    }
}
