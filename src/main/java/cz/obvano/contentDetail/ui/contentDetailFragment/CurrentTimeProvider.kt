/*
 * Returns wall-clock epoch milliseconds on each call, usable as a () -> Long.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.LambdaBase

internal object CurrentTimeProvider : Function0<Long>, LambdaBase(0) {
    override fun invoke() = System.currentTimeMillis()
}
