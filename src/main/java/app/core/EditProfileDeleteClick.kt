package app.core

import android.view.View
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment

/**
 * The delete row of profile editing: asks first, then deletes the profile (kind 10 of the shared
 * ClickHandler4, which cannot be built until every screen it serves is; the editing screen reaches
 * it through an import alias).
 */
internal class EditProfileDeleteClick(private val fragment: EditProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        TripleActionDialog.newInstance(
            fragment.getString(R.string.delete_profile_dialog_title),
            fragment.getString(R.string.delete_profile_dialog_subtitle),
            fragment.getString(R.string.btn_cancel),
            fragment.getString(R.string.delete_profile_dialog_btn_right),
            onMiddleClick = { fragment.viewModel.deleteProfile() },
        ).show(fragment.childFragmentManager, "delete_profile")
    }
}
