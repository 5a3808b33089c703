package app.core

import androidx.transition.Slide

/**
 * Screen slide transition; the view slides in from / out to the edge given by [slideEdge] (a Gravity value).
 */
class SlideTransition(slideEdge: Int) : Slide(slideEdge)
