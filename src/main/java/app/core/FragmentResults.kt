package app.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** A fragment's result under [requestKey], in the order its callers pass it (bundle, fragment, key). */
object FragmentResults {

    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) = fragment.setFragmentResult(requestKey, result)
}
