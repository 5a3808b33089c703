package app.core

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy

/** Finds the touch listener a view already has, so a reporting listener can hand events on to it. */
object DelegateResolver {
    fun existingTouchListener(view: View): View.OnTouchListener? = ViewHierarchy.getExistingOnTouchListener(view)
}
