/*
 * Shows a full-screen loading overlay that fades in on startLoading and, if it is still showing
 * after 5 s, also reveals a note and a close button; stopLoading fades the overlay out and sets it
 * GONE after 500 ms. Two queues are used: the view's own message queue holds the hide runnable,
 * and a separate main-looper Handler holds the delayed reveal, so each can be cancelled without
 * touching the other. Tapping close sets the injected BooleanStateHolder to false.
 */
package cz.obvano.core.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.core.BooleanStateHolder
import app.core.FullscreenLoadingBinding
import app.core.defaultBottomPadding
import app.core.fadeIn
import app.core.layoutInflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Keep
class FullScreenLoading : ConstraintLayout, KoinComponent {

    private lateinit var binding: FullscreenLoadingBinding
    private val fullscreenLoadingHandler: BooleanStateHolder by inject()
    /**
     * Kept apart from the view's own queue so stopLoading can clear every pending reveal with
     * removeCallbacksAndMessages(null) without touching the hide runnable.
     */
    private var handler: Handler? = null
    private val hide = Runnable { visibility = View.GONE }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupUI()

        handler = Handler(Looper.getMainLooper())

        // Keeps the note above the navigation bar and the close button below the status bar or
        // cutout; for example, a 48 px navigation bar adds 48 px to defaultBottomPadding. The
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val barheight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.loadingNote.updatePadding(bottom = barheight + defaultBottomPadding)
            val topInset = insets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
            ).top
            binding.close.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = topInset
            }
            insets
        }

        binding.close.setOnClickListener {
            fullscreenLoadingHandler.setState(false)
        }
    }

    private fun setupUI() {
        layoutInflater.inflate(R.layout.fullscreen_loading, this)
        binding = FullscreenLoadingBinding.bind(this)
    }

    fun startLoading() {
        // A hide still pending from stopLoading is dropped, with its fade-out.
        removeCallbacks(hide)
        // Drops the fillAfter alpha-0 animation left by stopLoading, which would otherwise keep
        // the overlay invisible after the fade-in.
        clearAnimation()
        fadeIn(duration = 500)
        handler?.postDelayed({
            binding.loadingNote.fadeIn(duration = 500)
            binding.close.fadeIn(duration = 500)
        }, 5000)
    }

    fun stopLoading() {
        val hideAnimation = AlphaAnimation(1.0f, 0.0f).let {
            it.duration = 500
            it.startOffset = 0
            it.fillAfter = true
            it
        }
        // The delay matches the 500 ms fade, so the view turns GONE just as it reaches zero alpha;
        // fillAfter holds it transparent until then.
        postDelayed(hide, 500)
        startAnimation(hideAnimation)
        binding.loadingNote.visibility = View.GONE
        binding.close.visibility = View.GONE
        // This cancels the 5 s reveal from startLoading. The GONE callback above is posted through
        // the view itself, so this call does not cancel it; startLoading does.
        handler?.removeCallbacksAndMessages(null)
    }
}
