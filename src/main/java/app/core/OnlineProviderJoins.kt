package app.core

import android.animation.ValueAnimator
import com.evnorix.ottplayer.AbstractNextPlayController
import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider

// The short names OnlineMediaProviderCoroutine sets the online provider up with.

/** The provider's next-play controller. */
val CRaMediaProvider.y: AbstractNextPlayController
    get() = nextPlay

/** Whether the next media plays on its own after the countdown (the user's autoplay setting). */
var AbstractNextPlayController.j: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** The countdown's animator. */
val AbstractNextPlayController.d: ValueAnimator
    get() = countdownAnimator

/** Where the end credits start (the next-play countdown's cue). */
var PrimaMediaProvider.L: PrimaMediaProvider.EndCreditsProvider?
    get() = endCredits
    set(value) {
        endCredits = value
    }
