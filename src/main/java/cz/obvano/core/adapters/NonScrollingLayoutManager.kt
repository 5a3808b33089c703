/*
 * Lays out RecyclerView children in one unreversed horizontal row and reports that horizontal
 * scrolling is unsupported.
 */
package cz.obvano.core.adapters

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Non-scrolling horizontal RecyclerView layout manager.
 */
class NonScrollingLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean = false
}
