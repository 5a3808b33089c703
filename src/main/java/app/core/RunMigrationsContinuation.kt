/*
 * Keeps a suspended runMigrations call's current item, iterator and result in fields.
 * invokeSuspend stores the result, sets stateLabel's top bit and calls runMigrations again with
 * this object.
 */
package app.core

import androidx.datastore.core.DataMigrationInitializer
import java.io.Serializable
import kotlin.coroutines.Continuation

class RunMigrationsContinuation<T>(
    val outer: DataMigrationInitializer.Companion,
    completion: Continuation<RunMigrationsContinuation<*>>?,
) : ContinuationBase(completion) {

    var currentItem: Serializable? = null

    var iterator: Iterator<*>? = null

    var result: Any? = null

    var stateLabel: Int = 0

    override fun invokeSuspend(result: Any) : Any? {
        this.result = result
        stateLabel = stateLabel or Int.MIN_VALUE
        return outer.runMigrations(null, null, this)
    }
}
