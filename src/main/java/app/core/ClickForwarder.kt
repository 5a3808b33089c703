package app.core

import android.view.View

/** Click on a profile form row: opens the privacy settings; [kind] is the number the form gives the row. */
class ClickForwarder(private val fragment: AbstractProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openPrivacy()
    }
}
