package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a layout with the context of [view]. */
object ViewInflater {
    fun inflate(view: View, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(view.context).inflate(layout, root, attachToRoot)
}
