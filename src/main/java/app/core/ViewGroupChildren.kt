package app.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

/** The direct children of a view group, in order. */
class ViewGroupChildren(group: ViewGroup) : Iterator<View> by group.iterator()
