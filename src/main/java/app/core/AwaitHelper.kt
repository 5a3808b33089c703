package app.core

import androidx.media3.exoplayer.offline.Download
import com.facebook.internal.instrument.ExceptionAnalyzer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.parametersOf
import java.io.Reader
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * Small static helpers shared by the coroutine, flow, download and crash code; each hands on to the
 * library function of the same job.
 */
object AwaitHelper {

    /** A dispatcher's parallelism must be at least 1. */
    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /** The first value that matches predicate, or null when the flow ends without one. */
    suspend fun <T> firstOrNull(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? = flow.firstOrNull(predicate)

    /** A read-only view of the state. */
    fun <T> toStateFlow(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    /** Each value sent to the channel reaches one collector of the flow. */
    fun <T> asFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    fun <T> receiveAsFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    fun <T> receiveAsStream(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    /** The channel's values, each passed on only after timeoutMillis without a newer one. */
    fun <T> debounce(channel: ReceiveChannel<T>, timeoutMillis: Long): Flow<T> =
        channel.receiveAsFlow().debounce(timeoutMillis)

    /** The flow's latest value, shared in scope from now on; null until the first value arrives. */
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope): StateFlow<T?> =
        flow.stateIn(scope, SharingStarted.Eagerly, null)

    suspend fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)

    /** The last value of the progression start..end by step (step may be negative). */
    fun lastElement(start: Long, end: Long, step: Long): Long =
        LongProgression.fromClosedRange(start, end, step).last

    @JvmStatic
    fun readAll(reader: Reader): String = reader.readText()

    /** Throws CancellationException when the job of context is no longer active. */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()

    /** Hands the crash to the Facebook SDK's exception analysis (it keeps only its own frames). */
    @JvmStatic
    fun recordCrash(t: Throwable) = ExceptionAnalyzer.execute(t)

    /** A download's request id is the content id of its media provider. */
    fun getContentId(download: Download): String = download.request.id

    fun downloadId(download: Download): String = download.request.id

    /** A Koin module whose definitions declarations registers. */
    fun module(declarations: Module.() -> Unit): Module = org.koin.dsl.module(moduleDeclaration = declarations)

    fun createModule(declarations: (Module) -> Unit): Module = org.koin.dsl.module(moduleDeclaration = declarations)

    /** Koin's key of a definition: its type, its qualifier and the qualifier of its scope. */
    fun indexKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        org.koin.core.definition.indexKey(type, qualifier, scopeQualifier)

    /** The view model's parameters: the age restriction the screen was opened with. */
    fun fromAgeRestriction(ageRestriction: Any?): ParametersHolder = parametersOf(ageRestriction)

    /** Registers listener with a player's listener set. */
    fun <T> addListener(listeners: MutableCollection<T>, listener: T): Boolean = listeners.add(listener)

    fun <T> removeListener(listeners: MutableCollection<T>, listener: T): Boolean = listeners.remove(listener)
}
