/*
 * Reacts to spinner selections by telling the owner's popup list to show its selection again;
 * clearing the selection does nothing.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final SpinnerHolder owner;
    
    public SpinnerSelectionListener(final SpinnerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // -1 is AdapterView.INVALID_POSITION, so only a real row re-shows the selection; the null
        // check covers an owner with no popup controller.
        if (position != -1) {
            final PopupListView popupController = this.owner.popupController;
            if (popupController != null) {
                popupController.setListSelectionHidden(false);
            }
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
