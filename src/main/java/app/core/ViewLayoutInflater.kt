package app.core

import android.view.LayoutInflater
import android.view.View

/** The layout inflater of the view's context. */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)
