package app.core

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The mobile data switch: its new state is the setting (the screen's own view model instance keeps it). */
class MobileDataCheckedChangeListener(private val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.getViewModel<MobileDataViewModel>().connectionSettings.setEnabled(isChecked)
    }
}
