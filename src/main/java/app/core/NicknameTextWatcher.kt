/*
 * After each edit, logs the nickname and writes it into the profile view model's nameInput. Only
 * then does it call updateValidity, so validation sees the new value; the other two callbacks do
 * nothing.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher

class NicknameTextWatcher(private val fragment: AbstractProfileFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val nickname = s.toString()
        AppLogger.verbose("tagq setNickname, nickname: $nickname")
        viewModel.nameInput.value = nickname
        viewModel.updateValidity()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
