/*
 * On each emission, and only while the view model's isUpsellShownState is true, calls
 * onContentHidden once. The setupDone flag records that call, so later emissions do nothing.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ValueEmitter

class ProtectedContentEmitter<T>(private val fragment: AbstractDetailFragment): ValueEmitter<T> {
    override suspend fun emit(value: T) {
        if(fragment.viewModel.isUpsellShownState.value) {
             if(!fragment.setupDone){
                 fragment.onContentHidden()
                 fragment.setupDone = true
             }
        }
    }
}
