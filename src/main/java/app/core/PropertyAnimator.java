package app.core;

/** A running property animation of a view, as kept per view by ViewCompatHelper. */
public class PropertyAnimator {
}
