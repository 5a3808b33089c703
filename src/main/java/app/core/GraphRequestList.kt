/*
 * Holds Graph requests in a mutable ArrayList copy behind the java.util.AbstractList contract, and
 * gives each instance a distinct numeric string id. Positional operations go straight to the
 * backing list. Element searches and remove-by-element fall back to AbstractList, which walks the
 * list through get and size, so their results depend on those two overrides.
 */
package app.core

import android.os.Handler
import com.facebook.GraphRequest
import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

class GraphRequestList(
    requests: List<GraphRequest>,
) : AbstractList<GraphRequest>() {
    constructor(vararg requests: GraphRequest) : this(requests.asList())

    /**
     * The requests are copied here, so later edits to the constructor argument don't reach this
     * list.
     */
    var requests: ArrayList<GraphRequest> = ArrayList(requests)
    var handler: Handler? = null
    /**
     * The counter is incremented before it is read, so the first list gets "1", the next "2", and
     * so on.
     */
    val instanceId: String = idCounter.incrementAndGet().toString()
    var backlog: ArrayList<GraphRequest> = ArrayList()

    override fun add(index: Int, element: GraphRequest) {
        requests.add(index, element)
    }

    override fun contains(element: GraphRequest) = super.contains(element)

    override fun get(index: Int) = requests[index]

    override fun indexOf(element: GraphRequest) = super.indexOf(element)

    override fun lastIndexOf(element: GraphRequest) = super.lastIndexOf(element)

    override fun remove(element: GraphRequest) = super.remove(element)

    override fun removeAt(index: Int) = requests.removeAt(index)

    override fun set(index: Int, element: GraphRequest) = requests.set(index, element)

    override fun add(element: GraphRequest) = requests.add(element)

    override fun clear() {
        requests.clear()
    }

    override val size: Int get() = requests.size

    interface Callback {
        fun onBatchCompleted(requests: GraphRequestList)
    }

    interface OnProgressCallback : Callback {
        fun onCompleted()
    }

    companion object {
        val idCounter = AtomicInteger()
    }
}
