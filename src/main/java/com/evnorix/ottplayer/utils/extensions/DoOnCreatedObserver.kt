/*
 * A lifecycle observer whose onCreate callback throws a NullPointerException as soon as it is
 * invoked.
 */
package com.evnorix.ottplayer.utils.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class DoOnCreatedObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = throw NullPointerException()

}
