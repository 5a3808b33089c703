package app.core;

/** A curve a keyframe track can be shaped by; the track only holds it. */
public class TrackCurve {
}
