package app.core

import android.view.View
import androidx.navigation.fragment.findNavController
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment

/**
 * The PIN row of profile editing: opens PIN creation, telling it whether the profile has a PIN
 * already. This is kind 11 of the shared ClickHandler2, which cannot be built until every screen
 * it serves is; the editing screen reaches it under that name through an import alias.
 */
class EditProfilePinClick(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as EditProfileFragment
        fragment.findNavController().navigate(ProceedToCreatePin(fragment.viewModel.hasPin))
    }
}
