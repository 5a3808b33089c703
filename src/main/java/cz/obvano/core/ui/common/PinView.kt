/*
 * Builds a vertical widget with a row of numeric PIN boxes (how many comes from the `size`
 * attribute, 4 by default) and a hidden error caption below them. Each box's watcher sends a
 * (text, index) pair into a conflated channel. A coroutine debounces these events by 50 ms, then
 * on the main thread reports the joined PIN to the listener and moves focus forward or back.
 * `fillCode`, `clearInput` and `showError` detach every watcher before setting text and reattach
 * them afterwards, so their own edits never reach the channel.
 */
package cz.obvano.core.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cz.obvano.core.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.Dimen
import app.core.PinEditText

class PinView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Called on the main thread from the debounced collector with the joined text of all boxes,
     * not just the edited one.
     */
    var onInputChanged: OnInputChangedListener? = null

    private val _inputViews: MutableList<View> = mutableListOf()
    /**
     * Read-only view of the same list, exposed to Java as a plain field.
     */
    @JvmField val inputViews: List<View> = _inputViews
    /**
     * `_watchers[i]` belongs to box `i`; `removeWatchers` relies on this pairing by position.
     */
    private val _watchers: MutableList<TextWatcher> = mutableListOf()
    /**
     * Overwritten in init from the styled attribute before any box is built.
     */
    private var _size: Int = 1
    /**
     * Lazy, so it is first created inside the collector, after init has set `_size`, and gets one
     * slot per box.
     */
    private val codeDigits by lazy { MutableList(_size) { "" } }
    /**
     * Conflated, so an unread event is replaced by the next one; with the debounce, a quick burst
     * of edits is handled as only its last event.
     */
    private val events: Channel<Pair<String, Int>> = Channel(Channel.CONFLATED)

    /**
     * The collector runs on `Default`; all view work inside it switches to `Main`.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private var _errorView: TextView? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PinView, 0, 0).apply {
            // Falls back to 4 boxes when the attribute is absent.
            _size = getInteger(R.styleable.PinView_size, 4)
            recycle()
        }

        val container = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
        // The outer layout stacks the box row above the error caption.
        orientation = VERTICAL

        repeat(_size) {
            // Inflated without a parent, so layout params and margins are set by hand below.
            View.inflate(container.context, R.layout.include_edittext, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    Dimen.pinInputWidth,
                    resources.getDimension(R.dimen.primary_button_height).toInt()
                ).apply {
                    setMargins(Dimen.dp8, 0, Dimen.dp8, 0)
                }

                findViewById<PinEditText>(R.id.input_ed).apply {
                    // Numeric keyboard; the password variation masks the typed digits.
                    inputType = InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_VARIATION_PASSWORD or
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    // Deleting in an empty input moves focus back to the previous one
                    setOnKeyListener { view, keyCode, event ->
                        val index = _inputViews.indexOfFirst { input ->
                            input.findViewById<View>(R.id.input_ed) === view
                        }
                        // Reacts only to the key-up of delete in an already empty box; on the
                        // first box (index 0) it returns false and the key is handled as usual.
                        if (keyCode == KeyEvent.KEYCODE_DEL && (view as? EditText)?.text.isNullOrEmpty() &&
                            event.action == KeyEvent.ACTION_UP
                        ) {
                            if (index > 0) {
                                _inputViews[index - 1].requestFocus()
                                return@setOnKeyListener true
                            }
                        }
                        false
                    }
                }

                // The position in `_inputViews` is the index that watchers and the key listener
                // use.
                _inputViews.add(this)
                container.addView(this)
            }
        }

        addView(container)

        _errorView = TextView(context).apply {
            setTextAppearance(R.style.TextAppearance_Prima_Regular_Caption2_Primary)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(paddingLeft, Dimen.dp16, paddingRight, paddingBottom)
            setTextColor(ContextCompat.getColor(context, R.color.pink_500))
            // Stays hidden until `showError`.
            visibility = GONE
            textAlignment = TEXT_ALIGNMENT_CENTER
        }

        addView(_errorView)

        addWatchers()

        scope.launch {
            events.receiveAsFlow().debounce(50).collect {
                withContext(Dispatchers.Main) {
                    val newInput = it.first
                    val changedIndex = it.second
                    // The listener gets the text read from all boxes, not `newInput`.
                    onInputChanged?.onChanged(inputText)
                    // Four characters at once are treated as a whole code and spread over the
                    // boxes by `fillCode`.
                    if (newInput.length == 4) {
                        fillCode(newInput)
                    } else {
                        codeDigits[changedIndex] = newInput
                        if (newInput.isNotEmpty()) {
                            // A digit moves focus to the next box; in the last box, e.g. index 3
                            // of 4, focus is cleared instead.
                            if (changedIndex != _size - 1) {
                                _inputViews[changedIndex + 1].requestFocus()
                            } else {
                                _inputViews[changedIndex].clearFocus()
                            }
                        } else {
                            // An emptied box sends focus back one box, except for the first box.
                            if (changedIndex != 0) {
                                _inputViews[changedIndex - 1].requestFocus()
                            }
                        }
                    }
                }
            }
        }
    }

    private inner class InputWatcher(private val index: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // `trySend` does not suspend; on the conflated channel it replaces any pending event.
            events.trySend(Pair(s.toString(), index))
        }
    }

    /**
     * Joins every box and drops spaces, e.g. "1", "", "3", "4" gives "134".
     */
    private val inputText: String
        get() = _inputViews.joinToString(
            "",
            transform = { view ->
                view.findViewById<PinEditText>(R.id.input_ed).text.toString()
            }
        ).replace(" ", "")

    /**
     * Watchers are removed first, so clearing the boxes emits no events.
     */
    fun clearInput() {
        removeWatchers()
        _inputViews.forEach { view ->
            view.findViewById<PinEditText>(R.id.input_ed).setText("")
        }
        addWatchers()
        focusFirstInput()
    }

    fun fillCode(code: String) {
        removeWatchers()
        // On a length mismatch the first box gets the first character; the loop below then writes
        // each box again, and boxes past the end of the code get "", e.g. "12" in 4 boxes gives
        // "1", "2", "", "".
        if (code.length != _inputViews.size) {
            _inputViews.firstOrNull()?.findViewById<PinEditText>(R.id.input_ed)?.setText(
                code.take(1)
            )
        }
        _inputViews.forEachIndexed { index, view ->
            (view.findViewById<PinEditText>(R.id.input_ed))?.setText(code.getOrNull(index)?.toString() ?: "")
        }
        addWatchers()
    }

    private fun removeWatchers() {
        _inputViews.forEachIndexed { index, view ->
            view.findViewById<PinEditText>(R.id.input_ed).removeTextChangedListener(_watchers[index])
        }
        // Emptied so that `addWatchers` rebuilds the list aligned with the boxes.
        _watchers.clear()
    }

    private fun focusFirstInput() {
        val first = _inputViews.firstOrNull() ?: return
        with(first) {
            requestFocus()
            // A second request after 300 ms.
            postDelayed({ requestFocus() }, 300)
        }
    }

    /**
     * `TYPE_ERROR_PIN` clears every box and `TYPE_ERROR_SYMBOL` clears only the box at `position`.
     * The box at `position` keeps the normal background and takes focus, while the rest get the
     * error background; any other type throws.
     */
    fun showError(position: Int, type: Int) {
        _errorView?.visibility = VISIBLE
        _errorView?.text = when (type) {
            TYPE_ERROR_PIN -> context.getString(R.string.pin_validation_error)
            TYPE_ERROR_SYMBOL -> context.getString(R.string.pin_validation_error_symbol)
            else -> throw NoWhenBranchMatchedException()
        }
        removeWatchers()
        _inputViews.forEachIndexed { index, view ->
            if (type == TYPE_ERROR_SYMBOL && index == position) {
                view.findViewById<PinEditText>(R.id.input_ed)?.setText("")
            } else if (type == TYPE_ERROR_PIN) {
                view.findViewById<PinEditText>(R.id.input_ed)?.setText("")
            }
            if (position == index) {
                view.findViewById<PinEditText>(R.id.input_ed)
                    ?.setBackgroundResource(R.drawable.background_input_states)
                view.requestFocus()
            } else {
                view.findViewById<PinEditText>(R.id.input_ed)
                    ?.setBackgroundResource(R.drawable.background_input_error)
            }
        }
        addWatchers()
    }

    private fun addWatchers() {
        _inputViews.forEachIndexed { index, view ->
            val watcher = InputWatcher(index)
            _watchers += watcher
            view.findViewById<PinEditText>(R.id.input_ed).addTextChangedListener(watcher)
        }
    }

    /** Calls onChanged with the whole PIN after each edit. */
    fun setOnInputChanged(onChanged: (String) -> Unit) {
        onInputChanged = object : OnInputChangedListener {
            override fun onChanged(text: String) = onChanged(text)
        }
    }

    /** Lays the boxes out again, after the view's state (editing or not) changed. */
    fun recalculateSize() {
        _inputViews.forEach { it.requestLayout() }
        requestLayout()
    }

    /** Shows code (such as a masked "****") in the boxes without reporting it as input. */
    fun handleClose(code: String) = fillCode(code)

    fun setInteractable(interactable: Boolean) {
        _inputViews.forEach {
            // Enables or disables the text field inside each box, not the box container.
            it.findViewById<PinEditText>(R.id.input_ed).isEnabled = interactable
        }
    }

    interface OnInputChangedListener {
        fun onChanged(text: String)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
        /**
         * Values accepted as `type` by `showError`.
         */
        const val TYPE_ERROR_PIN: Int = 1
        const val TYPE_ERROR_SYMBOL: Int = 2
    }
}
