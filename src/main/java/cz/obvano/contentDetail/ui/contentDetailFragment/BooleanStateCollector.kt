/*
 * Forwards each emitted Boolean unchanged to the fragment's setCollectionState, which decides how
 * the state is shown.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ValueEmitter

internal class BooleanStateCollector(
    private val fragment: AbstractDetailFragment
) : ValueEmitter<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.setCollectionState(value)
    }

}
