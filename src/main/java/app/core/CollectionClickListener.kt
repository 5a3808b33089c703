package app.core

import android.view.View
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.contentDetail.ui.contentDetailFragment.DetailSubmitAction
import cz.obvano.domain.model.IContentDetail

/** The detail's my-list button: adds the title to the list or takes it off (DetailSubmitAction). */
class CollectionClickListener(
    private val kind: Int,
    private val detail: IContentDetail,
    private val fragment: AbstractDetailFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DetailSubmitAction(fragment).invoke()
    }
}
