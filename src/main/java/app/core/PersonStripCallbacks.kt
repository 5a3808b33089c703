package app.core

import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.Strip
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The person page's request for a strip's items: its editorial items, loaded into the strip's row adapter. */
private fun KoinComponent.loadPersonStrip(strip: Strip, adapter: RecyclerView.Adapter<*>) {
    (adapter as? StripSource)?.loadStrips(get<StripContentLoader>().flowFor(StripContentLoader.Params(strip)))
}

/** The first tab's (titles by kind) strips ask for their items here. */
object DetailItemCallbacks : (Strip, RecyclerView.Adapter<*>) -> Unit, KoinComponent {
    override fun invoke(strip: Strip, adapter: RecyclerView.Adapter<*>) = loadPersonStrip(strip, adapter)
}

/** The second tab's (titles by year) strips ask for their items here. */
object ListItemCallbacks : (Strip, RecyclerView.Adapter<*>) -> Unit, KoinComponent {
    override fun invoke(strip: Strip, adapter: RecyclerView.Adapter<*>) = loadPersonStrip(strip, adapter)
}
