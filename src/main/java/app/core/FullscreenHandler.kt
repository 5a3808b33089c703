/*
 * Hands a player view over between an origin fragment and the fullscreen player activity by
 * watching activity lifecycle events. When the fullscreen activity is first created, it is
 * remembered and fragment callbacks are registered on it. When the activity whose class name
 * equals fullscreenCallerClassName is created or resumed, the exit path runs and the activity
 * callback unregisters itself. movePlayerView does each handover by repointing the player view at
 * the destination and notifying the origin fragment's listeners. originFragment and
 * fullscreenCallerClassName are lateinit and must be set before these callbacks receive events.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.OttPlayerFullscreenActivity
import app.core.FullscreenLifecycleCallbacks as PlayerFragmentLifecycle
import app.core.FullscreenLifecycleCallbacks2 as ExitLifecycle

class FullscreenHandler {
    lateinit var originFragment: OttPlayerFragment
    /**
     * Set in onActivityCreated and read in onActivityResumed to find the player to move back.
     */
    var fullscreenActivity: OttPlayerFullscreenActivity? = null
    lateinit var fullscreenCallerClassName: String

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                PlayerLog.debug(
                    "FullscreenHandler",
                    "onActivityCreated(activity: ${activity.javaClass.simpleName}, savedInstanceState: ${if (savedInstanceState == null) "null" else "nonnull"})"
                )
                if (activity is OttPlayerFullscreenActivity) {
                    fullscreenActivity = activity
                    // A non-null saved state means the activity is being recreated, so the enter
                    // handling is not repeated.
                    if (savedInstanceState == null) {
                        PlayerLog.debug("FullscreenHandler", "handleEnterFullscreen()")
                        val fragmentManager = activity.supportFragmentManager
                        // The true argument registers the callbacks recursively, so child
                        // fragments are covered too.
                        fragmentManager.registerFragmentLifecycleCallbacks(
                            PlayerFragmentLifecycle(this@FullscreenHandler, fragmentManager),
                            true
                        )
                    }
                } else if (activity is FragmentActivity && activity.javaClass.name == fullscreenCallerClassName) {
                    PlayerLog.debug("FullscreenHandler", "handleExitFullscreen()")
                    activity.supportFragmentManager
                        .registerFragmentLifecycleCallbacks(
                            ExitLifecycle(this@FullscreenHandler, activity),
                            true
                        )
                    // Unregistering while a recreated caller is being created means the resume
                    // branch below does not also run for it.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (other == null) {
                    return false
                }
                // Equality depends only on the enclosing class, and hashCode is constant. Any
                // callback object declared inside FullscreenHandler, including one from another
                // handler instance, therefore compares equal to this one wherever callbacks are
                // matched with equals.
                return other.javaClass.enclosingClass == FullscreenHandler::class.java
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity !is OttPlayerFullscreenActivity && activity.javaClass.name == fullscreenCallerClassName) {
                    PlayerLog.debug(
                        "FullscreenHandler",
                        "onActivityResumed(activity: ${activity.javaClass.simpleName}, fullscreenActivity: ${if (fullscreenActivity == null) "null" else "nonnull"})"
                    )
                    // Throws if the fullscreen activity was never seen being created.
                    val source =
                        (fullscreenActivity ?: throw IllegalStateException(
                            "Unable to get source player"
                        )).player

                    movePlayerView(
                        source = source,
                        destination = originFragment,
                        toFullscreen = false
                    )
                    // Cleared only after the player has been moved back.
                    originFragment.isFullscreenChanging = false
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun hashCode(): Int {
                return -984363
            }
        }

    fun movePlayerView(
        source: OttPlayerFragment,
        destination: OttPlayerFragment,
        toFullscreen: Boolean,
    ) {
        PlayerLog.debug(
            "FullscreenHandler",
            "movePlayerView(source: ${source.hashCode()}, destination: ${destination.hashCode()}, toFullscreen: $toFullscreen)"
        )
        // The handover itself is this reassignment; the destination then takes originFragment's
        // auto fullscreen mode, whichever direction the move goes.
        source.playerView.fragment = destination
        destination.setAutoFullscreenMode2(originFragment.autoFullscreenMode)

        // Notify over a copy of the origin fragment's listeners.
        for (listener in ArrayList(originFragment.onFullscreenEventListeners.listeners)) {
            listener.onFullscreenChanged(destination, toFullscreen)
        }
    }

    companion object {
        /**
         * Static-style forwarder to movePlayerView on the given handler.
         */
        fun movePlayerView2(
            handler: FullscreenHandler,
            source: OttPlayerFragment,
            destination: OttPlayerFragment,
            toFullscreen: Boolean,
        ) = handler.movePlayerView(source, destination, toFullscreen)
    }

}
