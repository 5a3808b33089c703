package app.core

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Small static helpers of the screens, the media code and the coroutine code: precondition checks,
 * navigation and scope look-ups. Each hands on to the library function of the same job.
 */
object ByteEscaper {

    /** The navigation controller of the nearest NavHostFragment above fragment. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The screen a tracked overlay belongs to: the fragment's navigation controller. */
    @JvmStatic
    fun screenInfo(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The view model's coroutine scope, cancelled when the view model is cleared. */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Throws IllegalStateException when expression is false. */
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    /** Throws IllegalArgumentException when expression is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    /** Input that breaks the format: throws IllegalArgumentException with message. */
    @JvmStatic
    fun checkInput(expression: Boolean, message: String) {
        if (!expression) throw IllegalArgumentException(message)
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) throw NullPointerException()
        return reference
    }

    /** True when text holds at least one character that is not whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** The int between a and b at fraction f (0 gives a, 1 gives b). */
    @JvmStatic
    fun lerp(a: Int, b: Int, f: Float): Int = (a + f * (b - a)).toInt()

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun addSuppressed(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)

    /**
     * The system property name as a number, defaultValue when it is unset; a value that is not a
     * number or lies outside minValue..maxValue is an error.
     */
    @JvmStatic
    fun systemProp(name: String, defaultValue: Int, minValue: Int, maxValue: Int): Int {
        val value = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val parsed = value.toIntOrNull()
            ?: error("System property '$name' has unrecognized value '$value'")
        if (parsed !in minValue..maxValue) {
            error("System property '$name' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }
}
