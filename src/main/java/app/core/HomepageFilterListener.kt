/*
 * Switch listener that passes each selected position to the bottom sheet, which applies it as the
 * category type.
 */
package app.core

import cz.obvano.core.ui.HorizontalSwitch
import cz.obvano.dashboard.ui.homepageFilterBottomSheet.HomepageFilterBottomSheet

class HomepageFilterListener(private val bottomSheet: HomepageFilterBottomSheet) :
    HorizontalSwitch.ChangeListener {
    override fun onPositionSelected(position: Int) {
        bottomSheet.applyCategoryType(position)
    }
}
