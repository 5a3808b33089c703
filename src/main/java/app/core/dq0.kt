package app.core

import androidx.lifecycle.viewModelScope

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The shortened name under which some screens call ByteEscaper's helpers; each member hands on to
 * the helper of the same job.
 */
object dq0 {
    /** ByteEscaper.findNavController: the navigation controller of the fragment's NavHostFragment. */
    @JvmStatic
    fun W(fragment: Fragment): NavController = ByteEscaper.findNavController(fragment)

    /** ByteEscaper.hasText: the text holds something other than whitespace. */
    @JvmStatic
    fun t0(text: CharSequence?): Boolean = ByteEscaper.hasText(text)

    /** androidx.lifecycle's viewModelScope: the view model's own scope, cancelled when it is cleared. */
    @JvmStatic
    fun b0(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
