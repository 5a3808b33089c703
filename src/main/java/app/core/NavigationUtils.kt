package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Navigation lookups as the filter sheet's select lambda calls them. */
object NavigationUtils {
    /** The fragment's NavController (ByteEscaper.findNavController). */
    fun navController(fragment: Fragment): NavController = ByteEscaper.findNavController(fragment)
}
