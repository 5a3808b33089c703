package app.core

import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.newCoroutineContext

// capacity marker for a channel whose buffer size was not specified
private const val OPTIONAL_CHANNEL = -3

/**
 * Abstract implementation for [Flow] that is backed by a channel.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
public abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : FusibleFlow<T> {

    public open fun additionalToStringProps(): String? = null

    /**
     * The producer runs inside coroutineScope, so collect returns only after the producer
     * finishes, and a failure on either side cancels the other.
     */
    override suspend fun collect(collector: FlowCollector<T>): Unit = coroutineScope {
        collector.emitAll(produceImpl(this))
    }

    // Produces the values of this flow into a new channel launched in [scope]
    public open fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        // an unspecified capacity is produced with the default buffer
        val produceCapacity = if (capacity == OPTIONAL_CHANNEL) Channel.BUFFERED else capacity
        val channel = Channel<T>(produceCapacity, onBufferOverflow)
        val newContext = scope.newCoroutineContext(context)
        val coroutine = ProducerCoroutine(newContext, channel)
        // ATOMIC start makes collectTo begin even if the scope is cancelled before the coroutine
        // is dispatched.
        coroutine.start(CoroutineStart.ATOMIC, coroutine, collectToFun)
        return coroutine
    }

    final override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // note: previous upstream context (specified before) takes precedence
        val newContext = context + this.context
        val newCapacity: Int
        val newOverflow: BufferOverflow
        // A buffer that drops on overflow never suspends, so its capacity and strategy replace
        // whatever came before.
        if (onBufferOverflow != BufferOverflow.SUSPEND) {
            // this additional buffer never suspends => overwrite preceding buffering configuration
            newCapacity = capacity
            newOverflow = onBufferOverflow
        } else {
            // combine capacities
            newCapacity = when {
                // An unspecified or default-sized capacity yields to the other side. Two explicit
                // sizes add up, so 10 fused with 5 gives 15.
                this.capacity == OPTIONAL_CHANNEL -> capacity
                capacity == OPTIONAL_CHANNEL -> this.capacity
                this.capacity == Channel.BUFFERED -> capacity
                capacity == Channel.BUFFERED -> this.capacity
                else -> { // sum non-negative capacities
                    val sum = this.capacity + capacity
                    // Two large capacities can wrap past Int.MAX_VALUE to a negative sum, which is
                    // treated as unlimited.
                    if (sum >= 0) sum else Channel.UNLIMITED // unlimited on overflow
                }
            }
            // keep this flow's own overflow strategy
            newOverflow = this.onBufferOverflow
        }
        // When fusing changes nothing, the same instance is returned instead of creating a new
        // one.
        if (newContext == this.context && newCapacity == this.capacity && newOverflow == this.onBufferOverflow) {
            return this
        }
        return create(newContext, newCapacity, newOverflow)
    }

    /**
     * Creates a different instance of this channel flow with the fused parameters passed.
     */
    public abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>

    /**
     * Return a special-purpose flow to be used as the corresponding optimized view over this [ChannelFlow] instance.
     * Returns `null` by default.
     */
    public open fun dropChannelOperators(): Flow<T>? = null

    /**
     * Only non-default properties are listed, so a flow with no custom settings prints as an empty
     * bracket.
     */
    override fun toString(): String {
        val props = ArrayList<String>(4)
        additionalToStringProps()?.let { props.add(it) }
        if (context != EmptyCoroutineContext) props.add("context=$context")
        if (capacity != OPTIONAL_CHANNEL) props.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND) props.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${props.joinToString(", ")}]"
    }

    public abstract suspend fun collectTo(scope: ProducerScope<T>)

    /**
     * The getter builds a new lambda on each access, and that lambda calls collectTo with the
     * producer scope as its receiver.
     */
    private val collectToFun: suspend ProducerScope<T>.() -> Unit
        get() = { collectTo(this) }
}
