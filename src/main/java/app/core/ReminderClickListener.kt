package app.core

import android.view.View
import androidx.lifecycle.viewModelScope
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.IContentDetail
import kotlinx.coroutines.launch

/** The detail's bell ("notify me"): turns the title's new-episode notification on or off. */
class ReminderClickListener(
    private val kind: Int,
    private val fragment: AbstractDetailFragment,
    private val detail: IContentDetail,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.toggleReminder(detail) }
    }
}
