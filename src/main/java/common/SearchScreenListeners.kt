package common

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.SearchAutocomplete
import app.core.hideKeyboard
import com.google.android.material.appbar.AppBarLayout
import cz.obvano.search.ui.searchFragment.SearchFragment

/** The keyboard's search key searches for the typed text; a blank text does nothing. */
class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (!isSearch) return false
        val query = view.text?.toString().orEmpty()
        if (query.isBlank()) return true
        fragment.search(query)
        return true
    }
}

/** Pull-to-refresh works only while the app bar is fully expanded. */
class SearchOffsetListener(private val fragment: SearchFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.binding.swipeParent.isEnabled = verticalOffset == 0
    }
}

/** Dragging the page list hides the keyboard. */
class SearchScrollListener(private val fragment: SearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) fragment.binding.searchInput.hideKeyboard()
    }
}

/** A chosen suggestion searches for its text. */
class SuggestionClickHandler(private val fragment: SearchFragment) : (SearchAutocomplete) -> Unit {
    override fun invoke(suggestion: SearchAutocomplete) = fragment.search(suggestion.text)
}
