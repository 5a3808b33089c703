/*
 * Binds a fragment's view lazily and drops the cached binding when that view is destroyed, so the
 * next read binds the new view. On the fragment's create, the delegate starts watching the view
 * lifecycle owner, and each new owner gets an observer that clears the binding.
 */
package app.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's binding, made from its view on first read and dropped when that view is destroyed. */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    ViewBindingDelegate(this, bind)

class ViewBindingDelegate<T : Any>(fragment: Fragment, private val bind: (View) -> T) :
    ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The watch is tied to the fragment, and a null owner, which arrives when the view
                // goes, is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    // Reading before the fragment has a view fails in requireView.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: bind(thisRef.requireView()).also { binding = it }
}
