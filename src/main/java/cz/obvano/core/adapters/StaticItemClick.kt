package cz.obvano.core.adapters

import android.content.Context
import app.core.DeeplinkProcessJob
import app.core.StateHolder2
import app.core.ViewedItemsRecorder
import cz.obvano.domain.model.Strip
import kotlinx.coroutines.launch
import org.koin.core.component.get

/**
 * A static strip card's tap (ClickHandler5's case 2): a target naming "subskripce" opens
 * the premium upsell ([SmallStripAdapter.onPremiumClick]), any other is resolved as a deeplink, as a
 * strip title's tap does ([app.core.StripTitleClickListener.openStrip]). A card without a target does nothing.
 */
internal fun SmallStripAdapter.handleClickAction(context: Context, action: String?, analytics: ViewedItemsRecorder, strip: Strip?) {
    if (action == null) return
    val layout = get<StateHolder2>()
    if (action.contains("subskripce")) onPremiumClick?.invoke()
    else if (strip != null) layout.scope.launch { DeeplinkProcessJob(action, layout, strip).run() }
}
