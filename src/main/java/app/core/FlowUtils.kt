package app.core

import android.view.View
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.MutableStateFlow
import okio.BufferedSource
import okio.Source
import okio.buffer
import okio.source
import java.io.InputStream

/**
 * Static helpers of the state holders, the views and the okio streams; each hands on to the library
 * function of the same job.
 */
object FlowUtils {

    /** A state flow that starts with value. */
    @JvmStatic
    fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> createStateHolder(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** The descendant of rootView (or rootView itself) with the id, or null. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun source(input: InputStream): Source = input.source()

    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()

    /**
     * Android throws an AssertionError for a failed getsockname on a socket stream; that one is an
     * I/O failure.
     */
    @JvmStatic
    fun shouldWrapAsIoException(error: AssertionError): Boolean =
        error.cause == null && error.message?.contains("getsockname failed") == true

    /**
     * A coroutine failure that no handler in its context took: it goes to the current thread's
     * uncaught-exception handler.
     */
    @JvmStatic
    fun reportException(context: Any?, exception: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
