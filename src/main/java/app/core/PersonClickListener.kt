package app.core

import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.launch

/** A person in the detail's People tab: opens the person's page. */
class PersonClickListener(private val fragment: AbstractDetailFragment) : (StripItem, MaterialCardView) -> Unit {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        fragment.lifecycleScope.launch {
            fragment.viewModel.navigation.emitDestination(NavigationEvents.Destination.PersonDetail(item.itemId, card), null)
        }
    }
}
