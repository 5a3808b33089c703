package app.core

import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * A choice row of the profile form (birth year, gender): a click opens its list. The editing
 * screen sets it on those rows under the shared dispatchers' names (ClickHandler4, ClickHandler5),
 * which cannot be built until every screen they serve is.
 */
class ProfileFormFieldClick(private val fragment: AbstractProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ((view as? TextInputLayout)?.editText as? AutoCompleteTextView)?.showDropDown()
    }
}
