/*
 * Abstract FragmentArgumentException subclass built from a fragment and an optional argument name.
 */
package app.core

import androidx.fragment.app.Fragment

abstract class FragmentHelper(fragment: Fragment, argumentName: String?) :
	FragmentArgumentException(fragment, argumentName)
