/*
 * Hides every filter-header label whenever the flow emits; each label binding is nullable, so the
 * safe calls skip a label the current layout lacks.
 */
package cz.obvano.dashboard.ui.homepageFragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

// lambda: hides all filter-header labels
class FilterHeaderCollector(private val fragment: HomepageFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val header = fragment.binding.dashboardFilterHeader
        header.serialsLabel?.root?.visibility = View.GONE
        header.movieLabel?.root?.visibility = View.GONE
        header.kidsLabel?.root?.visibility = View.GONE
        header.newsLabel?.root?.visibility = View.GONE
        header.categoriesLabel?.root?.visibility = View.GONE
    }

}
