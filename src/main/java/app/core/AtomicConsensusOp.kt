/*
 * Decides a value once, with compare-and-set on a volatile field. The first proposal installed
 * wins, and later calls find it already decided. Every call to decide then passes the winning
 * decision to complete.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class AtomicConsensusOp<T> : Op() {
    @Volatile
    private var `_consensus$volatile`: Any? = UNDECIDED

    final override fun decide(consensus: Any?): Any? {
        var current = UPDATER.get(this)
        if (current === UNDECIDED) {
            // If not decided yet
            val proposal = prepare(consensus)
            current = UPDATER.get(this)
            if (current === UNDECIDED) {
                // Loop on CAS until the proposal is installed or another decision is reached
                var installed = false
                while (true) {
                    // A failed CAS while the field still reads UNDECIDED retries; any other value
                    // ends the loop as the decision.
                    if (UPDATER.compareAndSet(this, UNDECIDED, proposal)) {
                        installed = true
                        break
                    }
                    if (UPDATER.get(this) !== UNDECIDED) {
                        break
                    }
                }
                current = if (installed) proposal else UPDATER.get(this)
            }
        }
        // complete runs on every call, including calls that find the op already decided.
        @Suppress("UNCHECKED_CAST")
        complete(consensus as T, current)
        return current
    }

    abstract fun prepare(obj: Any?): Marker
    
    abstract fun complete(op: T, decision: Any?)

    companion object {
        // The field updater finds the field by its exact name, which must be a volatile reference
        // field.
        @JvmField
        val UPDATER: AtomicReferenceFieldUpdater<AtomicConsensusOp<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicConsensusOp::class.java, Any::class.java, "_consensus\$volatile")
    }
}
