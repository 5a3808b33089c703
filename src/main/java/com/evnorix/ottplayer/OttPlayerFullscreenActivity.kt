/*
 * Hosts an OttPlayerFragment full screen in immersive mode, with an orientation taken from launch
 * extras. onCreate restores or reads the orientation, finds the fragment and passes it the
 * orientation to ignore until reached. On a fresh play-intent start it also copies player settings
 * and parcelled collaborators from the intent into the fragment. Every back press leaves
 * fullscreen through the fragment. Leaving for good ends casting for play-intent starts.
 */
package com.evnorix.ottplayer

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.evnorix.ottplayer.model.VideoResolution
import app.core.addAll
import app.core.applyImmersiveMode
import app.core.getLiveRestartDate

open class OttPlayerFullscreenActivity : AppCompatActivity() {

    /**
     * Set in onCreate from the layout's fragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var player: OttPlayerFragment

    /**
     * True only when the launch intent says so; gates applying the launch extras and switching
     * casting off in onDestroy.
     */
    var startedFromPlayIntent = false

    /**
     * Registered as enabled, so it takes over every back press from the default handling that
     * would finish the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            val autoFullscreenEnabledAndVisible =
                player.autoFullscreenMode == AutoFullscreenMode.BY_SENSOR && player.isFullyVisibleOnScreen()
            // Sensor-driven fullscreen that is fully visible is simply left. Otherwise the media
            // controller, if any, hears the back press first, and since handled is then false,
            // fullscreen is left as well.
            val handled = if (autoFullscreenEnabledAndVisible) {
                player.setFullscreen(false)
                true
            } else {
                player.run {
                    val mediaController = playerView.mediaController
                    if (mediaController != null) {
                        mediaController.onBackPressed()
                    }
                }
                false
            }

            if (!handled) {
                player.setFullscreen(false)
            }
        }

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt never returns null, so once there is saved state its value wins; the
        // launch extra, defaulting to SENSOR, is used only on a fresh start.
        @Suppress("SourceLockedOrientationActivity")
        requestedOrientation = savedInstanceState?.getInt("OttPlayerFullscreenActivity:EXTRA_ORIENTATION")
            ?: intent.getIntExtra("OttPlayerFullscreenActivity:EXTRA_ORIENTATION", SCREEN_ORIENTATION_SENSOR)

        setContentView(R.layout.ott_activity_fullscreen_player)
        applyImmersiveMode(this)

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The fragment comes from the layout, so it exists after setContentView; the cast throws
        // if the id holds no OttPlayerFragment.
        player = (supportFragmentManager.findFragmentById(R.id.fullscreen_player)
                as OttPlayerFragment).also { fragment ->
            fragment.setIgnoreOrientationUntil(intent.run {
                val value = getIntExtra(
                    "OttPlayerFullscreenActivity:EXTRA_IGNORE_ORIENTATION_CHANGE_UNTIL_ORIENTATION",
                    SCREEN_ORIENTATION_UNSPECIFIED
                )
                // UNSPECIFIED doubles as the missing-extra default, so it is passed on as null
                // rather than as an orientation.
                value.takeIf { it != SCREEN_ORIENTATION_UNSPECIFIED }
            })
        }

        // Read before requireInitIntent, which checks it.
        startedFromPlayIntent =
            intent.getBooleanExtra("OttPlayerFullscreenActivity:EXTRA_STARTED_FROM_PLAY_INTENT", false)
        requireInitIntent(savedInstanceState)
    }

    private fun requireInitIntent(savedInstanceState: Bundle?) {
        if (startedFromPlayIntent && savedInstanceState == null) {
            // Launch extras are applied only on a fresh start, not when the activity is recreated
            player.setRequiredExitFullscreenOnEnd2(
                intent.getBooleanExtra("OttPlayerFullscreenActivity:EXTRA_IS_REQUIRED_EXIT_ON_END", false))
            // Defaults when an extra is absent: auto play on, volume 1, ad watch threshold 0,
            // other flags false and objects null.
            player.setAutoPlayEnabled(
                intent.getBooleanExtra("OttPlayerFullscreenActivity:EXTRA_AUTO_PLAY", true))
            // From API 33 the class-typed getParcelableExtra is used; older releases use the
            // untyped overload, whose type comes from the setter's parameter.
            player.setErrorHandler(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "OttPlayerFullscreenActivity:EXTRA_ERROR_HANDLER",
                        ErrorHandler::class.java
                    )
                } else {
                    intent.getParcelableExtra("OttPlayerFullscreenActivity:EXTRA_ERROR_HANDLER")
                })
            player.setVolume(
                intent.getFloatExtra("OttPlayerFullscreenActivity:EXTRA_VOLUME", 1F))
            player.setMuted(
                intent.getBooleanExtra("OttPlayerFullscreenActivity:EXTRA_IS_MUTED", false))
            player.setPrefer51Surround(
                intent.getBooleanExtra("OttPlayerFullscreenActivity:EXTRA_IS_51_SURROUND_SOUND_PREFERRED", false))
            player.setPreferredAudioLanguage(
                intent.getStringExtra("OttPlayerFullscreenActivity:EXTRA_PREFERRED_AUDIO_LANGUAGE"))
            player.setPreferredSubtitlesLanguage(
                intent.getStringExtra("OttPlayerFullscreenActivity:EXTRA_PREFERRED_SUBTITLES_LANGUAGE"))
            player.setMaxVideoResolution(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "OttPlayerFullscreenActivity:EXTRA_MAX_VIDEO_RESOLUTION",
                        VideoResolution::class.java
                    )
                } else {
                    intent.getParcelableExtra("OttPlayerFullscreenActivity:EXTRA_MAX_VIDEO_RESOLUTION")
                })

            // Before API 33 the array comes back as Parcelable elements, and each is cast to
            // AnalyticsCollector, throwing ClassCastException on any other type.
            player.analyticsCollectors.addAll(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayExtra(
                        "OttPlayerFullscreenActivity:EXTRA_ANALYTICS_COLLECTORS",
                        AnalyticsCollector::class.java
                    )
                } else {
                    intent.getParcelableArrayExtra("OttPlayerFullscreenActivity:EXTRA_ANALYTICS_COLLECTORS")
                        ?.map { it as AnalyticsCollector }
                        ?.toTypedArray()
                }
            )
            player.setAdWatchThreshold(
                intent.getLongExtra("OttPlayerFullscreenActivity:EXTRA_AD_WATCH_THRESHOLD", 0))
            player.setMediaController(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "OttPlayerFullscreenActivity:EXTRA_MEDIA_CONTROLLER",
                        MediaController::class.java
                    )
                } else {
                    intent.getParcelableExtra("OttPlayerFullscreenActivity:EXTRA_MEDIA_CONTROLLER")
                })
            player.setMediaProvider(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "OttPlayerFullscreenActivity:EXTRA_MEDIA_PROVIDER",
                        MediaProvider::class.java
                    )
                } else {
                    intent.getParcelableExtra("OttPlayerFullscreenActivity:EXTRA_MEDIA_PROVIDER")
                })
            player.setLiveRestartDate(
                intent.getLiveRestartDate())
            // Casting is only ever switched on here; an absent or false extra leaves the
            // fragment's casting state alone.
            if (intent.getBooleanExtra("OttPlayerFullscreenActivity:EXTRA_IS_REQUIRED_CAST_PLAYBACK", false)) {
                player.setCastingMedia(true)
            }
        }
    }

    /**
     * Casting is switched off for every play-intent start when it is destroyed other than for a
     * configuration change, including those that never requested casting.
     */
    final override fun onDestroy() {
        if (startedFromPlayIntent && !isChangingConfigurations) {
            player.setCastingMedia(false)
        }
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()

        // The launch extra is reapplied on every resume, replacing any orientation restored from
        // saved state in onCreate.
        @Suppress("SourceLockedOrientationActivity")
        requestedOrientation =
            intent.getIntExtra("OttPlayerFullscreenActivity:EXTRA_ORIENTATION", SCREEN_ORIENTATION_SENSOR)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated activity can restore it in onCreate.
        @Suppress("SourceLockedOrientationActivity")
        outState.putInt("OttPlayerFullscreenActivity:EXTRA_ORIENTATION", requestedOrientation)
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is reapplied each time focus returns, since the system can show the bars
        // again while the window lacks focus.
        if (hasFocus) {
            applyImmersiveMode(this)
        }
    }

}
