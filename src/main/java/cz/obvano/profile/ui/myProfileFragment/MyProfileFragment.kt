package cz.obvano.profile.ui.myProfileFragment

import androidx.fragment.app.Fragment

/**
 * The profile form's screen family: the avatar picker answers it under PICK_AVATAR_FRAGMENT_RESULT_KEY with the
 * picked avatar in EXTRA_SELECTED_AVATAR.
 */
open class MyProfileFragment : Fragment() {
    companion object {
        const val PICK_AVATAR_FRAGMENT_RESULT_KEY = "pick_avatar_fragment_result"
        const val EXTRA_SELECTED_AVATAR = "extra_selected_avatar"
    }
}
