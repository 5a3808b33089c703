package app.core

import android.view.View

/** Click on a profile form row: opens the avatar picker; [kind] is the number the form gives the row. */
class ClickRouter(private val fragment: AbstractProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openAvatarPicker()
    }
}
