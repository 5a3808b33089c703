package app.core

import androidx.transition.Fade

/**
 * Screen fade transition: fades views in when [appearing], out otherwise.
 */
class FadeTransition(appearing: Boolean) : Fade(if (appearing) Fade.IN else Fade.OUT)
