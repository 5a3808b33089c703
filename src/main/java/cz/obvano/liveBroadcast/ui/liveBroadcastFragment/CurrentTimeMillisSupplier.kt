/*
 * Supplies the current wall-clock time in milliseconds as a zero-argument function object.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.Function0
import app.core.LambdaBase

object CurrentTimeMillisSupplier : LambdaBase(0), Function0<Long> {
    override fun invoke(): Long = System.currentTimeMillis()
}
