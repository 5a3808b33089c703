package app

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** The id an overlay's analytics events share: the time the overlay was shown. */
fun overlayIdOf(fragment: Fragment): Long = System.currentTimeMillis()

/** A horizontal row's edge: the list's own overscroll effect at both ends. */
fun RecyclerView.setupHorizontalPushEffect() {
    overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS
    edgeEffectFactory = RecyclerView.EdgeEffectFactory()
}
