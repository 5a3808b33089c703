package common

import android.view.View
import androidx.fragment.app.Fragment
import app.core.viewBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment's view binding (app.core's viewBinding, under the names these screens use). */
fun <T : Any> Fragment.binding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)

fun <T : Any> Fragment.viewBindings(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)
