/*
 * Builds a horizontally scrolling tab strip whose tabs are text views chained left to right inside
 * a constraint layout, with a separate line view acting as the underline. `setupItems` creates the
 * tabs once and wires each click to `activateButton`. `activateButton` restyles every tab and
 * re-pins the underline to the chosen tab, animated on taps and instant on the first selection. It
 * then tells the change listener and records the index. That index travels through `SavedState`,
 * and a restored value is used in place of the caller's default when `setupItems` runs afterwards.
 */
package cz.obvano.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.core.AppHelpers
import app.core.Integers
import app.core.Layouts
import app.core.Styles
import app.core.ViewIds2
import app.core.WidgetCustomTabBarBinding
import app.core.dpToPx
import app.core.getLayoutInflater

@Keep
class CustomTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Tabs in display order; a tab's position in this list is the index given to the listener and
     * saved in state.
     */
    private val listOfViews = mutableListOf<TextView>()
    /**
     * Null until a tab is activated or a saved index is restored; only the parcel uses -1 to mean
     * null.
     */
    private var currentlySelectedIndex: Int? = null
    private lateinit var binding: WidgetCustomTabBarBinding

    /**
     * The underline's start and end are tied to the tab's start and end with 10dp margins, and
     * tabs have 10dp horizontal padding, so the line spans just the tab's text width.
     */
    private fun activateButton(view: View, playLineAnimation: Boolean = true) {
        setActiveStates(view)

        val constraints = ConstraintSet()
        // Cloning the current constraints keeps the tab chain built in `setupItems`, so only the
        // line's two connections are replaced.
        constraints.clone(binding.parent)
        constraints.connect(binding.line.id,
            ConstraintSet.START, view.id,
            ConstraintSet.START, dpToPx(10))
        constraints.connect(binding.line.id,
            ConstraintSet.END, view.id,
            ConstraintSet.END, dpToPx(10))

        if (playLineAnimation) {

            val changeBounds = ChangeBounds()
            changeBounds.interpolator = AccelerateDecelerateInterpolator()
            changeBounds.duration =
                resources.getInteger(Integers.horizontal_switch_animation).toLong()
            // Must run before `applyTo` so `ChangeBounds` can record the line's old bounds and
            // animate to the new ones.
            TransitionManager.beginDelayedTransition(this, changeBounds)
        }

        constraints.applyTo(binding.parent)

        // Fires on every activation, including the silent first one from `setupItems` and repeated
        // taps on the already selected tab.
        changeListener?.onIndexChanged(listOfViews.indexOf(view))
        currentlySelectedIndex = listOfViews.indexOf(view)
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    private fun setActive(view: TextView, active: Boolean) {
        if (active) {
            view.setTextAppearance(Styles.TextAppearance_Prima_Bold_SubHeadline_Primary)
        } else {
            view.setTextAppearance(Styles.TextAppearance_Prima_Bold_SubHeadline_Secondary)
        }

    }

    private fun setActiveStates(view: View) {
        listOfViews.forEach {
            setActive(it, it == view)
        }
    }

    init {
        setupUI()
    }

    /**
     * Must succeed during construction, because `binding` is `lateinit` and every other method
     * reaches the line and the layout through it.
     */
    private fun setupUI() {
        getLayoutInflater(this).inflate(Layouts.widget_custom_tab_bar, this)
        // Bind the inflated children; a missing required view is reported by its resource name
        var missingId = ViewIds2.line
        val line = AppHelpers.findChildViewById(missingId, this)
        if (line != null) {
            missingId = ViewIds2.parent
            val parentLayout = AppHelpers.findChildViewById(missingId, this) as ConstraintLayout?
            if (parentLayout != null) {
                binding = WidgetCustomTabBarBinding(this, line, parentLayout)
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                clipToPadding = false
                // Lets the framework call the save and restore overrides below; Android does this
                // only for a view that also has an id.
                isSaveEnabled = true
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    data class TabBarItem(val text: String)

    var changeListener: ChangeListener? = null

    interface ChangeListener {
        fun onIndexChanged(newIndex: Int)
    }

    /** Sets the change listener from a lambda of the new index, as the content detail's tabs do. */
    fun setChangeListener(listener: (Int) -> Unit) {
        changeListener = object : ChangeListener {
            override fun onIndexChanged(newIndex: Int) = listener(newIndex)
        }
    }

    private val listOfItems = mutableListOf<TabBarItem>()
    /**
     * Only the first call with a non-empty list takes effect; later calls return at once, even
     * with different items.
     */
    fun setupItems(items: List<TabBarItem>, defaultIndex: Int) {
        if (listOfItems.size > 0) return
        listOfItems.addAll(items)

        listOfItems.forEach { item ->
            val view = TextView(context)
            view.id = View.generateViewId()
            view.layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )

            view.setTextAppearance(Styles.TextAppearance_Prima_Bold_SubHeadline_Primary)

            view.gravity = Gravity.CENTER
            view.setPadding(
                dpToPx(10),
                dpToPx(16),
                dpToPx(10),
                dpToPx(16)
            )

            // The label is the item text uppercased, for example "details" becomes "DETAILS".
            view.text = item.text.uppercase()
            listOfViews.add(view)

            binding.parent.addView(view)
        }

        // Each tab's start is tied to the previous tab's end, and the first tab's start to the
        // parent's start, so tabs pack from the left with no end constraint.
        listOfViews.forEachIndexed { index, item ->
            val constraints = ConstraintSet()
            constraints.clone(binding.parent)
            constraints.connect(
                item.id, ConstraintSet.START,
                if (index == 0) ConstraintSet.PARENT_ID else listOfViews[index - 1].id,
                if (index == 0) ConstraintSet.START else ConstraintSet.END)
            constraints.applyTo(binding.parent)
        }

        listOfViews.forEach {
            it.setOnClickListener { view ->
                activateButton(view)
            }
        }

        // A restored selection wins over `defaultIndex`.
        val selectedIndex = currentlySelectedIndex ?: defaultIndex

        // An index out of range activates nothing but is still stored as the current selection.
        val view = listOfViews.getOrNull(selectedIndex)
        if (view != null) {
            activateButton(view, false)
        }

        currentlySelectedIndex = selectedIndex

        // Reapplies the active styling once the queued message runs, after the current pass has
        // finished.
        post {
            val selectedView = listOfViews.getOrNull(selectedIndex)
            if (selectedView != null) {
                setActiveStates(selectedView)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Maps the -1 sentinel back to "nothing selected"; the cast requires the state this class
        // produced.
        currentlySelectedIndex = if (savedState.selectedIndex == -1) null else savedState.selectedIndex
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.selectedIndex = currentlySelectedIndex ?: -1
        return savedState
    }

    /**
     * The index is written after the superclass fields and read back in the same order by the
     * parcel constructor.
     */
    class SavedState : BaseSavedState {
        var selectedIndex = -1

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedIndex)
        }

        constructor(parcel: Parcel) : super(parcel) {
            selectedIndex = parcel.readInt()
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState?> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
