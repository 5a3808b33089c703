/*
 * Shows the homepage progress bar when the emitted value is true and removes it from layout with
 * GONE when false.
 */
package cz.obvano.dashboard.ui.homepageFragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressVisibilityCollector<T>(
    private val homepageFragment: HomepageFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(homepageFragment) {
            binding.progressbar.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
