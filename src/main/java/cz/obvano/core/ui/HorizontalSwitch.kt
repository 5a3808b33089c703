/*
 * Builds a segmented control: setupItems turns each SwitchItem into a clickable FrameLayout with a
 * centred label, chains the frames across the row, and places a highlight view (binding.rightView)
 * under the chosen one. Each selection goes through activateButton, which restyles the labels,
 * re-pins the highlight's start and end to the tapped item with an optional ChangeBounds
 * transition, and reports the item's index to changeListener. Items can be set up only once; later
 * calls to setupItems are ignored.
 */
package cz.obvano.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.core.TwoViewHolder
import app.core.dpToPx
import app.core.layoutInflater

@Keep
class HorizontalSwitch : ConstraintLayout {

    interface ChangeListener {
        fun onPositionSelected(position: Int)
    }

    data class SwitchItem(val text: String)

    private lateinit var binding: TwoViewHolder
    private val listOfViews = ArrayList<FrameLayout>()
    private val listOfItems = ArrayList<SwitchItem>()
    /**
     * Called on every selection, including the initial one from setupItems, so it must be set
     * before setupItems to receive the starting position.
     */
    var changeListener: ChangeListener? = null


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupUI()
    }

    /**
     * Constraining both the highlight's START and END to the item's edges makes the highlight span
     * exactly that item; when animate is true, beginDelayedTransition animates this change in
     * bounds once the set is applied. The reported index comes from listOfViews, so view must be
     * one of its entries.
     */
    private fun activateButton(view: View, animate: Boolean = true) {
        setActiveStates(view)

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(
            binding.rightView.id,
            ConstraintSet.START,
            view.id,
            ConstraintSet.START
        )
        constraintSet.connect(
            binding.rightView.id,
            ConstraintSet.END,
            view.id,
            ConstraintSet.END
        )

        if (animate) {
            val changeBounds: Transition = ChangeBounds()
            changeBounds.interpolator = AccelerateDecelerateInterpolator()
            changeBounds.duration = resources.getInteger(R.integer.horizontal_switch_animation).toLong()
            TransitionManager.beginDelayedTransition(this, changeBounds)
        }

        constraintSet.applyTo(this)
        changeListener?.onPositionSelected(listOfViews.indexOf(view))
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    private fun setActive(textView: TextView, active: Boolean) {
        if (active) {
            textView.setTextAppearance(R.style.TextAppearance_Prima_Bold_Caption_Primary)
        } else {
            textView.setTextAppearance(R.style.TextAppearance_Prima_Bold_Caption_Primary)
        }
    }

    private fun setActiveStates(view: View) {
        listOfViews.forEach {
            // Each frame holds exactly one child, the label added in setupItems, so index 0 is
            // that TextView.
            val textView = it.getChildAt(0) as TextView
            setActive(textView, it == view)
        }
    }

    private fun setupUI() {
        layoutInflater.inflate(R.layout.widget_horizontal_switch, this)
        binding = TwoViewHolder.bind(this)
        setBackgroundResource(R.drawable.background_horizontal_switch)

        binding.rightView.setBackgroundResource(R.drawable.background_horizontal_switch_item)

        setPadding(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
        clipToPadding = false
    }

    fun setupItems(list: List<SwitchItem>, position: Int) {
        // A second call returns before making any change, so the first items and position stay in
        // place.
        if (listOfItems.size > 0) return
        listOfItems.addAll(list)
        listOfItems.forEach { item ->
            val textView = TextView(context)
            textView.id = View.generateViewId()
            textView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                28.dpToPx(),
                Gravity.CENTER
            )
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            textView.text = item.text

            val frameLayout = FrameLayout(context)
            frameLayout.id = View.generateViewId()
            // A width of 0 with both sides constrained lets the chain size the frames so they
            // share the row's width.
            frameLayout.layoutParams = LayoutParams(0, 28.dpToPx())
            frameLayout.addView(textView)

            listOfViews.add(frameLayout)
            addView(frameLayout)
        }

        // Chain the views horizontally.
        for (i in listOfViews.indices) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(
                listOfViews[i].id,
                ConstraintSet.START,
                if (i == 0) ConstraintSet.PARENT_ID else listOfViews[i - 1].id,
                if (i == 0) ConstraintSet.START else ConstraintSet.END
            )
            constraintSet.connect(
                listOfViews[i].id,
                ConstraintSet.END,
                if (i == listOfViews.size - 1) ConstraintSet.PARENT_ID else listOfViews[i + 1].id,
                if (i == listOfViews.size - 1) ConstraintSet.END else ConstraintSet.START
            )
            constraintSet.applyTo(this)
        }

        // Add all the click listeners.
        listOfViews.forEach {
            it.setOnClickListener { view: View ->
                activateButton(view)
            }
        }

        // position must be a valid index into list; an empty list or an out-of-range position
        // throws here. animate is false, so the highlight starts in place without sliding, but
        // changeListener still fires.
        activateButton(listOfViews[position], animate = false)
        // Applies the label styles once more on a later pass of the message queue.
        post { setActiveStates(listOfViews[position]) }
    }
}
