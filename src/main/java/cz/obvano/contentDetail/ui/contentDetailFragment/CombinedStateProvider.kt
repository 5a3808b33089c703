/*
 * On each call, returns whatever kc0.G0 gives back for the fragment's five sharedModel flows,
 * typed as Any?.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.kc0

class CombinedStateProvider(private val detailFragment: AbstractDetailFragment) : () -> Any? {
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun invoke(): Any? = detailFragment.run {
        kc0.G0(
            sharedModel.flow1,
            sharedModel.flow2,
            sharedModel.flow3,
            sharedModel.flow4,
            sharedModel.flow5
        )
    }
}
