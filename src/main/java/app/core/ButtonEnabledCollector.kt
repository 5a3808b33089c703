/*
 * Enables or disables the edit-profile fragment's save button from each emitted value, which must
 * be a Boolean, or the cast throws.
 */
package app.core

import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment

internal class ButtonEnabledCollector<T>(
    val fragment: EditProfileFragment
) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        val isEnabled = value as Boolean
        val fragment = this.fragment

        val binding = fragment.binding

        val button = binding.saveButton
        button.setEnabled(isEnabled)
        return Unit
    }
}
