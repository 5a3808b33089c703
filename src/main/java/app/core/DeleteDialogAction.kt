/*
 * Invoked with a StripItem, shows a delete confirmation dialog tagged "delete_dialog" in the
 * fragment's child fragment manager, handing it a new DeleteAction for that item.
 */
package app.core

import cz.obvano.domain.model.StripItem

class DeleteDialogAction(val fragment: GeneralListFragment) : (StripItem) -> Unit {
    override fun invoke(data: StripItem) {
        val deleteAction = DeleteAction(fragment, data)
        PrimaDualActionDialog.Factory.newInstance(
            fragment.getString(R.string.delete_dialog_single_title),
            fragment.getString(R.string.delete_dialog_message),
            fragment.getString(R.string.btn_cancel),
            fragment.getString(R.string.delete_dialog_delete),
            DialogType.DELETE_OFFLINE_CONTENT,
            deleteAction
        ).show(fragment.childFragmentManager, "delete_dialog")
    }

}
