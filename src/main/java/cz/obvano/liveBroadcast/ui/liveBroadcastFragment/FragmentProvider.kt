/*
 * Wraps one fragment in a zero-argument function that returns that same fragment on every call.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.fragment.app.Fragment
import app.core.Function0
import app.core.LambdaBase

class FragmentProvider(val fragment: Fragment): LambdaBase(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
