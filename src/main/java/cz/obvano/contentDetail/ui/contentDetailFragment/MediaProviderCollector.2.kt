/*
 * Stores each emitted media provider as the view model's current bonus, then cancels the view
 * model's subscription job if one exists.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import com.evnorix.ottplayer.MediaProvider
import app.core.ValueEmitter

class CurrentBonusEmitter(private val viewModel: AbstractDetailViewModel) : ValueEmitter<MediaProvider> {

    override suspend fun emit(value: MediaProvider) {
        viewModel.currentBonusMutable.value = value
        viewModel.subscriptionJob?.cancel(null)
    }
}
