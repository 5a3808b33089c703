package app.core

import android.view.LayoutInflater
import android.view.View

/** The layout inflater of the view's context, for custom views that inflate their own layout. */
fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

@JvmName("layoutInflaterOf")
fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)
