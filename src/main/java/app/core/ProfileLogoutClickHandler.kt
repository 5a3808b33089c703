/*
 * On a view click, builds the logout confirmation dialog with cancel and logout buttons and shows
 * it from the profile detail fragment.
 */
package app.core

import android.view.View
import cz.obvano.R
import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment

class ProfileLogoutClickHandler(
    private val fragment: ProfileDetailFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {

        fragment.dialog = PrimaDualActionDialog.newInstance(
            fragment.getString(R.string.logout_dialog_title),
            fragment.getString(R.string.logout_dialog_message),
            fragment.getString(R.string.btn_cancel),
            fragment.getString(R.string.logout_dialog_right_btn),
            OverlayInfo.LOGOUT,
            ProfileDismissHandler,
            ProfileLogoutConfirmHandler(fragment)
        )

        // The dialog is stored on the fragment first, then shown through the child fragment
        // manager under the logout tag.
        fragment.dialog?.show(fragment.childFragmentManager, "dialog_logout")

    }

}
