/*
 * Handles a strip click in MineFragment: a DOWNLOAD data source starts a download through the view
 * model, while any other strip has a fresh strip flow loaded into the adapter when that adapter is
 * a StripSource.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

import cz.obvano.domain.model.Strip
import cz.obvano.mine.ui.mineFragment.MineFragment

class StripClickAction(val fragment: MineFragment) : (Strip, RecyclerView.Adapter<*>) -> Unit {
    override fun invoke(strip: Strip, adapter: RecyclerView.Adapter<*>) {
        if (strip.technicalDataSource?.type == DataSourceType.DOWNLOAD) {
            fragment.viewModel.launchDownload(adapter as? StripSource)
        } else {
            val stripFlow = fragment.viewModel.stripParams(
                StripParams(strip, stripUpdated = true)
            )
            (adapter as? StripSource)?.loadStrips(stripFlow)
        }
    }

}
