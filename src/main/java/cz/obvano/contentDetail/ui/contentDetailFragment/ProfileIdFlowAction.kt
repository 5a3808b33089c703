/*
 * Accepts a collector but never uses it, so invoking it emits nothing.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ValueEmitter

class ProfileIdFlowAction {

    suspend fun invoke(collector: ValueEmitter<Any?>) {
    }
}
