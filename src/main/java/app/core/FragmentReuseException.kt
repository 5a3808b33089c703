package app.core

import androidx.fragment.app.Fragment

/** Attempted to reuse a fragment that had a previous ID. */
class FragmentReuseException(fragment: Fragment, previousFragmentId: String) :
  FragmentArgumentException(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
