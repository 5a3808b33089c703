package app.core

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** Snackbar's addCallback under its short name. */
fun Snackbar.a(callback: BaseTransientBottomBar.BaseCallback<Snackbar>): Snackbar = addCallback(callback)

/** Snackbar's show under its short name. */
fun Snackbar.n() = show()
