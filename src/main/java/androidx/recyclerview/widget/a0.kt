package androidx.recyclerview.widget

/** PagerSnapHelper under its minified name: snaps a horizontal list one card at a time. */
open class a0 : PagerSnapHelper()
