package app.core

import android.view.View
import androidx.navigation.fragment.findNavController
import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment

/**
 * The PIN row of profile creation: opens PIN creation, telling it whether the profile is a
 * child's. This is kind 5 of the shared ClickDispatcher, which cannot be built until every screen
 * it serves is; the creation screen reaches it under that name through an import alias.
 */
class CreateProfilePinClick(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as CreateProfileFragment
        fragment.findNavController().navigate(ProceedToCreatePin(fragment.viewModel.isChildProfile()))
    }
}
