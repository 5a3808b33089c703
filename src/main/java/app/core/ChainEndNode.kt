/*
 * An always-resolved job, attached to its parent when created, whose endOfChain is decided once by
 * following state nodes upward.
 */
package app.core

internal open class ChainEndNode constructor(parent: CoroutineJob) : JobBase(true), CompletableJobMarker {
    override val endOfChain: Boolean
    override val isResolved: Boolean
        get() = true

    init {
        attach(parent)
        // Walks up the parent nodes until a job that ends the chain is found.
        var chainEnd = false
        val node = JobBase.STATE.get(this) as? IncompleteJobNode
        if (node != null) {
            var job = node.getJob()
            while (true) {
                if (job.endOfChain) {
                    chainEnd = true
                    break
                }
                // The walk also stops, leaving endOfChain false, at the first job whose state is
                // no longer an IncompleteJobNode.
                val next = JobBase.STATE.get(job) as? IncompleteJobNode ?: break
                job = next.getJob()
            }
        }
        this.endOfChain = chainEnd
    }
}
