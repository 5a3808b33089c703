package app.core

import android.view.View
import androidx.navigation.fragment.findNavController
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.contentDetail.ui.videoDetailFragment.NavGraphEntryPointDirections
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.ShowDetail

/** The show's card on a bonus detail: leaves the bonus for its show's detail (as the video detail's card does). */
class ProgramCardClickListener(
    private val fragment: AbstractDetailFragment,
    private val detail: IContentDetail,
    private val show: ShowDetail,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navController = fragment.findNavController()
        navController.navigateUp()
        navController.navigate(NavGraphEntryPointDirections.programDetail(show.id))
    }
}
