/*
 * Receives a drawable when a load starts, fails or succeeds.
 */
package app.core

import android.graphics.drawable.Drawable

interface DrawableTarget {

    fun onStart(drawable: Drawable)

    fun onError(drawable: Drawable)

    fun onSuccess(drawable: Drawable)
}
