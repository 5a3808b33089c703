/*
 * Single-method callback that is handed a FragmentManager and a Fragment to act on.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachListener {
    void attach(FragmentManager fragmentManager, Fragment fragment);
}
