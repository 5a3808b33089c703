/*
 * Runs one of many unrelated deferred actions against a single target object, with the kind code
 * choosing the action, so one Runnable class can be posted from many call sites. Each branch casts
 * target to the type it expects, so kind and target must be paired correctly when the runnable is
 * built. The class keeps no mutable state, so running an instance again repeats the same action.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.animation.ScaleAnimation

import androidx.activity.ComponentActivity
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.profileinstaller.ProfileInstaller
import androidx.room.MultiInstanceInvalidationClient

import com.google.android.material.appbar.AppBarLayout
import com.google.common.util.concurrent.Futures
import com.cyvazo.sdk.common.utils.ThreadsKt

import com.evnorix.ottplayer.offline.DownloadService

import cz.obvano.dashboard.ui.widgets.DashboardFilterHeader
import cz.obvano.login.ui.registrationFragment.RegistrationFragment

import io.didomi.sdk.V4

import java.util.concurrent.Future

/**
 * Kinds with no branch, such as 8 or any value above 22, fall to the else branch and its cast, so
 * a wrong pairing fails with ClassCastException when run, not when constructed.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> ResourceCleaner.release((target as ResourceHolder).resource)
            2 -> (target as TaskHost).tasks?.let { map ->
                map.values.forEach { task ->
                    ThreadChecks.ensureMainThread()
                    task.cancel()
                    task.cancelled = true
                }
            }
            3 -> (target as DashMediaSource).processManifest(false)
            4 -> (target as androidx.media3.exoplayer.offline.b).let { it.i.a(it) }
            5 -> (target as MediaPeriodPreparer).finishPreparing()
            // Passing Runnable::run as the executor runs the profile write inline, on whichever
            // thread runs this runnable.
            6 -> ProfileInstaller.writeProfile(target as Context, Runnable::run, ProfileInstaller.EMPTY_DIAGNOSTICS, false)
            7 -> (target as MultiInstanceInvalidationClient).let { it.invalidationTracker.removeObserver(it.observer) }
            9 -> (target as DropdownEndIconHandler).let {
                // The popup's current showing state drives both the end icon's checked state and
                // the dirty flag, so the two agree after this runs.
                val expanded = it.autoCompleteView.isPopupShowing
                it.setEndIconChecked(expanded)
                it.dropdownPopupDirty = expanded
            }
            10 -> Futures.a(target as Future<*>)
            11 -> (target as SyncController).sync(false)
            12 -> (target as AsyncWorker).let { it.executor.execute(WorkerRunnable(it, 16)) }
            13 -> com.cyvazo.b.b(target as com.cyvazo.b)
            14 -> com.cyvazo.mc.c(target as com.cyvazo.mc)
            15 -> @Suppress("UNCHECKED_CAST") ThreadsKt.b(target as Function0<Unit>)
            16 -> AdPlaybackController.pollPlayback(target as AdPlaybackController)
            17 -> (target as DownloadService.ProgressNotificationUpdater).updateNotification()
            18 -> (target as DashboardTrailerFragment).let { it.updateProgressUi() }
            19 -> (target as BaseDialogFragment).let { invoke ->
                invoke.dialogContainer.visibility = View.VISIBLE
                // Scales from nothing to full size around the view's centre, because pivot type 1
                // is relative to self and 0.5f is the middle. It waits 200 ms, lasts 300 ms and
                // keeps the final scale.
                val scaleAnimation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f).apply {
                    this.duration = 300
                    this.startOffset = 200
                    this.fillAfter = true
                }
                invoke.dialogContainer.startAnimation(scaleAnimation)
            }
            20 -> (target as DashboardFilterHeader).let { it.layoutParams = (it.layoutParams as AppBarLayout.LayoutParams).apply {
                // -1 and -2 are the ViewGroup.LayoutParams values for match parent and wrap
                // content, giving full width and a height fitted to the content.
                this.width = -1
                this.height = -2
            } }
            21 -> (target as RegistrationFragment).let { registrationFragment ->
                val editText = registrationFragment.binding.inputEmail.editText
                // A null edit text counts as blank here, but the safe calls below then do nothing.
                // A field that already holds text leaves focus and keyboard as they are.
                if (editText?.text.isNullOrBlank()) {
                    registrationFragment.binding.inputEmail.editText?.requestFocus()
                    registrationFragment.binding.inputEmail.editText?.showKeyboard()
                }
            }
            22 -> V4.i(target as V4)
            else -> (target as io.sentry.android.core.a).let { monitor ->
                monitor.h.set(0)
                monitor.i.set(false)
            }
        }
    }
}
