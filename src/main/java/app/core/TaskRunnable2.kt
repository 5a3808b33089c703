/*
 * Runs one deferred job, chosen by type, each time the runnable executes. Each numbered branch
 * casts target to the class it expects and calls into that object, so a target of any other class
 * fails with ClassCastException. Any type outside 1 to 19 falls through to the file-deleting
 * branch. The only locking here is on the queue's item list in the persisting branch.
 */
package app.core

import android.content.SharedPreferences
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.profile.ui.accountDetailFragment.AccountDetailFragment
import io.didomi.sdk.A6
import io.didomi.sdk.view.ctv.DidomiTVSwitch
import java.io.File
import java.io.IOException

/**
 * Runs one of several deferred tasks on [target], picked by [type].
 */
class TaskRunnable2(
    val target: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        // The type is fixed at construction, so one instance always runs the same branch however
        // often run is called.
        when (type) {
            1 -> {
                (target as RunningStateHolder).setRunning(false)
            }

            2 -> {
                val controller = target as StateController
                // The destination is read from the controller's config when run executes, not
                // captured when the runnable is created.
                controller.moveTo(controller.config.targetState)
            }

            3 -> {
                val session = target as ProcessingSession
                ProcessingSession.heldSurfaces
                // The log line comes before deInitSession, so the session id is recorded even if
                // deinitialisation throws.
                CameraLog.debug("ProcessingCaptureSession", "== deInitSession (id=" + session.sessionId + ")")
                session.sessionProcessor.deInitSession()
            }

            4 -> {
                val closer = target as DeferredCloser
                // The closed flag is set before finishClose runs, so the closer already counts as
                // closed while it finishes.
                closer.closed = true
                closer.finishClose()
            }

            // The pending result sink is failed with an exception instead of being completed with
            // a value.
            5 -> {
                (target as FutureAdapter.ResultSink<*>).fail(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }

            6 -> {
                (target as PendingAction).execute()
            }

            7 -> {
                ArgumentChecks.requireValid(target)
                PlatformInfo.version
                throw NullPointerException()
            }

            8 -> {
                (target as TaskQueue.Entry).complete()
            }

            9 -> {
                target as OverlayController
                throw NullPointerException()
            }

            10 -> {
                val flusher = target as EventFlusher
                EventFlusher.Companion
                // Skipped while the guard has switched this class off after a crash
                if (!CrashGuard.isDisabled(EventFlusher::class.java)) {
                    // A throwable from flush is handed to the guard and not rethrown, so run still
                    // returns normally.
                    try {
                        flusher.flush()
                    } catch (e: Throwable) {
                        CrashGuard.report(EventFlusher::class.java, e)
                    }
                }
            }

            11 -> {
                ConnectionMonitor.onTimeout(target as ConnectionMonitor)
            }

            12 -> {
                (target as RefreshTask).refresh()
            }

            13 -> {
                val queue = target as PersistedQueue
                // Holding the lock on items keeps the list from changing while it is joined and
                // written, as long as every writer locks the same list.
                synchronized(queue.items) {
                    val editor: SharedPreferences.Editor = queue.preferences.edit()
                    val key = queue.key
                    val builder = StringBuilder()
                    // Every item, including the last, is followed by the separator: items a and b
                    // with separator ; give a;b;.
                    for (item in queue.items) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    // commit writes synchronously, and the success flag it returns is ignored.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            14 -> {
                val trace = target as AppStartTrace
                AppStartTrace.y
                // Builds one start record whose duration is timer n's d minus the d of the timer
                // from a(), then attaches child records for each phase.
                val metric = TraceRecord.newBuilder()
                metric.setName(StartupTraceName.APP_START_TRACE_NAME.toString())
                metric.setStartTimeUs(trace.a().c)
                val appStart: Timer = trace.a()
                val resumed: Timer = trace.n
                metric.setDurationUs(resumed.d - appStart.d)
                // There is room for three children: the onCreate child is always added, and the
                // onStart and onResume children only when m is set.
                val subtraces = ArrayList<TraceRecord>(3)
                val onCreate = TraceRecord.newBuilder()
                onCreate.setName(StartupTraceName.ON_CREATE_TRACE_NAME.toString())
                onCreate.setStartTimeUs(trace.a().c)
                val createStart: Timer = trace.a()
                val created: Timer = trace.l
                // Example: d values of 1000 and 4500 give a duration of 3500.
                onCreate.setDurationUs(created.d - createStart.d)
                subtraces.add(onCreate.build() as TraceRecord)
                // Without m, neither later phase has a boundary, so only the onCreate child is
                // recorded.
                if (trace.m != null) {
                    val onStart = TraceRecord.newBuilder()
                    onStart.setName(StartupTraceName.ON_START_TRACE_NAME.toString())
                    onStart.setStartTimeUs(trace.l.c)
                    val startBegin: Timer = trace.l
                    val started: Timer = trace.m
                    onStart.setDurationUs(started.d - startBegin.d)
                    subtraces.add(onStart.build() as TraceRecord)
                    val onResume = TraceRecord.newBuilder()
                    onResume.setName(StartupTraceName.ON_RESUME_TRACE_NAME.toString())
                    onResume.setStartTimeUs(trace.m.c)
                    val resumeBegin: Timer = trace.m
                    val resumeEnd: Timer = trace.n
                    onResume.setDurationUs(resumeEnd.d - resumeBegin.d)
                    subtraces.add(onResume.build() as TraceRecord)
                }
                // ensureMutable is called before each direct change to the builder's message, once
                // for the children and once for the session.
                metric.ensureMutable()
                TraceRecord.addAllChildren(metric.message, subtraces)
                val session = trace.t.toSessionRecord()
                metric.ensureMutable()
                TraceRecord.addSession(metric.message, session)
                trace.d.log(metric.build(), ProcessState.FOREGROUND_BACKGROUND)
            }

            15 -> {
                val controller = target as AdLoadController
                // The timeout is reported to the error handler as an IOException, and the state is
                // updated only afterwards.
                controller.handleLoadError(IOException("Ad loading timed out"))
                controller.updateState()
            }

            16 -> {
                val screen = target as TimedScreen
                TimedScreen.DELAY
                screen.onDelayElapsed()
            }

            17 -> {
                val fragment = target as AbstractDetailFragment
                // Widths change only on tablets. On other devices the layout params keep their
                // inflated values.
                if (ScreenInfo.isTablet(fragment)) {
                    // Share the shorter screen side between four action buttons
                    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
                    // Example: if the shorter side is 1200 px and dpToPx(56) returns 112, each
                    // view gets (1200 - 112) / 4 = 272 px. Integer division drops any remainder.
                    val itemWidth = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - Dimensions.dpToPx(56)) / 4
                    val collection: View = fragment.binding.contentCollection
                    val collectionParams = collection.layoutParams as LinearLayout.LayoutParams
                    collectionParams.width = itemWidth
                    // The params are assigned back to the view, not just mutated, because
                    // setLayoutParams is what makes the view request a new layout.
                    collection.layoutParams = collectionParams
                    val notification: View = fragment.binding.contentNotification
                    val notificationParams = notification.layoutParams as LinearLayout.LayoutParams
                    notificationParams.width = itemWidth
                    notification.layoutParams = notificationParams
                    val share: View = fragment.binding.contentShare
                    val shareParams = share.layoutParams as LinearLayout.LayoutParams
                    shareParams.width = itemWidth
                    share.layoutParams = shareParams
                    val rate: View = fragment.binding.contentRate
                    val rateParams = rate.layoutParams as LinearLayout.LayoutParams
                    rateParams.width = itemWidth
                    rate.layoutParams = rateParams
                    val download: View = fragment.binding.contentDownloadParent
                    val downloadParams = download.layoutParams as LinearLayout.LayoutParams
                    downloadParams.width = itemWidth
                    download.layoutParams = downloadParams
                }
            }

            18 -> {
                val fragment = target as AccountDetailFragment
                // The progress view is hidden only if the fragment is at least resumed. Otherwise
                // this run leaves it as it is.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val progress: View = fragment.binding.progress
                    progress.visibility = View.GONE
                }
            }

            19 -> {
                A6.c(target as DidomiTVSwitch)
            }

            else -> {
                // Every other type lands here. The target is read as a possibly null array of
                // files, and a null array deletes nothing.
                val files = target as Array<File>?
                FileOperations.threadState
                if (files != null) {
                    // Each file is passed to the cleaner in array order.
                    for (file in files) {
                        FileCleaner.delete(file)
                    }
                }
            }
        }
    }
}
