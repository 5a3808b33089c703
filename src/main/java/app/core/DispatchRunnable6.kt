/*
 * Each kind value picks one small, unrelated job, and each branch casts target to the type its job
 * expects, so pairing a kind with the wrong target fails with a ClassCastException. Most branches
 * make one call or set one field. Kind 8 holds a long setup sequence for a performance event
 * transport. It reads config, picks a log source and builds app info messages, then replays events
 * that were queued before setup finished.
 */
package app.core

import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.offline.DownloadTracker
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.domain.model.Scenario
import cz.obvano.profile.ui.pairNewTvFragment.PairNewTvFragment
import cz.obvano.subscription.ui.upsellFragment.UpsellFragment
import io.didomi.sdk.O5
import io.didomi.sdk.view.ctv.DidomiTVSwitch
import io.didomi.sdk.view.mobile.DidomiToggle
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class DispatchRunnable6(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Runs one of several small tasks on target, selected by kind.
        when (kind) {
            0 -> {
                (target as Toolbar).l()
            }
            1 -> {
                // Each registered callback gets its own new Empty result, not a shared one.
                for (callback in (target as CallbackGroup).callbacks) {
                    callback.onResult(CallbackResult.Empty())
                }
            }
            2 -> {
                (target as androidx.camera.core.f).a()
            }
            3 -> {
                // The target is cast twice, so it must implement both callback types.
                val t = target as QueuedTask.Callback
                (t as TaskWorker.Callback).onComplete()
            }
            4 -> {
                val r = target as FlagHolder
                r.flag = true
            }
            5 -> {
                // This task always fails with a null pointer error.
                target as TaskOwner
                throw NullPointerException()
            }
            6 -> {
                val closeable = target as InputStream
                StreamUtils.closeQuietly(closeable)
            }
            7 -> {
                val request = target as ServiceBinder.Request
                // Logs a warning under the given tag with the intent's action. It then completes
                // the request's pending result with null, so the request ends without a real
                // result.
                LogUtils.warn("FirebaseMessaging", "Service took too long to process intent: " + (request.intent.getAction()) + " finishing.")
                request.result.trySetResult(null)
            }
            8 -> {
                val transport = target as PerfEventTransport

                // Context, package name, config resolver and rate limiter are assigned first
                // because the log source lookup and message builders below read them.
                val app = transport.app
                app.ensureAlive()
                transport.context = (app.applicationContext)
                transport.packageName = (transport.context.packageName)
                transport.configResolver = PerfConfig.getInstance()
                val context = transport.context
                val timeUnit = TimeUnit.MINUTES
                val rate = RateSpec(100L, 1L, timeUnit)
                transport.rateLimiter = (EventRateLimiter(context, rate))
                transport.appStateMonitor = (AppStateTracker.getInstance())
                val transportFactoryProvider = transport.transportFactoryProvider
                val config = transport.configResolver
                // The LogSourceFlag singleton is created lazily under a class lock, so concurrent
                // runs share one instance.
                val logSourceFlag = synchronized(LogSourceFlag::class.java) {
                    if (LogSourceFlag.instance == null) {
                        LogSourceFlag.instance = (LogSourceFlag())
                    }
                    LogSourceFlag.instance
                }
                // The log source is chosen in this order: the forced default, then a remote value
                // that maps to a known name, then the cached string, then the default. Example:
                // when the remote key is unset, the value is -1; if -1 is not in logSourceNames,
                // the cached value or the default is used.
                val logSource: String
                if (BuildFlags.forceDefaultLogSource) {
                    logSource = "FIREPERF"
                } else {
                    val longValue: Long = config.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                    val logSourceNames = LogSourceFlag.logSourceNames
                    if (logSourceNames.containsKey(longValue)) {
                        val mappedName = logSourceNames.get(longValue)
                        // A key that maps to null is handled the same way as a missing key, and
                        // only a real name is written to the device cache.
                        if (mappedName != null) {
                            config.deviceCache.setValue("com.google.firebase.perf.LogSourceName", mappedName)
                            logSource = mappedName
                        } else {
                            val cached = config.getCachedString(logSourceFlag)
                            logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                        }
                    } else {
                        val cached = config.getCachedString(logSourceFlag)
                        logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                    }
                }
                transport.logTransport = (LogTransport(transportFactoryProvider, logSource))
                val monitor = transport.appStateMonitor
                // The monitor gets a weak reference to the shared instance, not a strong one, and
                // the add happens while holding the callbacks list's own lock.
                val weakReference = WeakReference(PerfEventTransport.instance)
                synchronized(monitor.callbacks) {
                    monitor.callbacks.add(weakReference)
                }
                val appInfoBuilder = AppInfoMessage.newBuilder()
                transport.appInfoBuilder = appInfoBuilder
                val app2 = transport.app
                app2.ensureAlive()
                val appId = app2.options.applicationId
                // Every direct write to a builder's instance comes right after copyOnWrite, which
                // prepares that instance for change. Keep this pairing when adding fields.
                appInfoBuilder.copyOnWrite()
                AppInfoMessage.setAppId(appInfoBuilder.instance, appId)
                val androidInfoBuilder = AndroidAppInfoMessage.newBuilder()
                val packageName = transport.packageName
                androidInfoBuilder.copyOnWrite()
                AndroidAppInfoMessage.setPackageName(androidInfoBuilder.instance as AndroidAppInfoMessage, packageName)
                androidInfoBuilder.copyOnWrite()
                AndroidAppInfoMessage.setSdkVersion(androidInfoBuilder.instance as AndroidAppInfoMessage)
                val context2 = transport.context
                var versionName: String?
                try {
                    // A missing package and a null versionName both end as an empty string, so the
                    // setter never gets null.
                    val packageInfo = context2.packageManager.getPackageInfo(context2.packageName, 0)
                    versionName = packageInfo.versionName
                    if (versionName == null) {
                        versionName = ""
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    versionName = ""
                }
                androidInfoBuilder.copyOnWrite()
                AndroidAppInfoMessage.setVersionName(androidInfoBuilder.instance as AndroidAppInfoMessage, versionName)
                appInfoBuilder.copyOnWrite()
                AppInfoMessage.setAndroidInfo(appInfoBuilder.instance, androidInfoBuilder.build() as AndroidAppInfoMessage)
                // Setup is marked finished only after the app info is complete, and then the
                // events queued in the meantime are drained.
                transport.initialized.set(true)
                while (true) {
                    if (transport.pendingEvents.isEmpty()) break
                    // If another thread empties the queue between isEmpty and poll, poll returns
                    // null and the loop checks again. Each event is handed to the executor as its
                    // own kind-11 task.
                    val task = transport.pendingEvents.poll() ?: continue
                    transport.executor.execute(TwoArgDispatchRunnable(11, transport, task))
                }
            }
            9 -> {
                val ctrl = target as AdPlaybackController
                AdPlaybackController.pollPlayback(ctrl)
            }
            10 -> {
                val tracker = target as DownloadTracker
                tracker.refreshStates()
            }
            11 -> {
                val fragment = target as DashboardTrailerFragment
                fragment.updateProgressUi()
            }
            12 -> {
                val fragment = target as OttPlayerFragment
                fragment.fullscreenChanging = false
            }
            13 -> {
                val vh = target as PageLayoutAdapter.VerticalStripViewHolder
                val recyclerView = vh.binding.recyclerView as RecyclerView
                val screenHeightPixels: Int = Resources.getSystem().getDisplayMetrics().heightPixels
                // Caps the parent's height at the screen height only when the list is taller than
                // the screen. Example: with a 2000 px screen, a 2600 px list sets the parent to
                // 2000, while a 1500 px list changes nothing.
                if (recyclerView.height > screenHeightPixels) {
                    val constraintLayout = vh.binding.parent as ConstraintLayout
                    val layoutParams = constraintLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
                    layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels
                    constraintLayout.setLayoutParams(layoutParams)
                }
            }
            14 -> {
                val fragment = target as PairNewTvFragment
                // API 30 and later use the window helper; older versions set visibility flags on
                // the root view.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsHelper.applyImmersive(fragment.requireActivity().window)
                } else {
                    val binding = fragment.binding
                    // SYSTEM_UI_FLAG_IMMERSIVE_STICKY | LAYOUT_HIDE_NAVIGATION | LAYOUT_STABLE
                    binding.rootLayout.setSystemUiVisibility(4864)
                }
            }
            15 -> {
                val fragment = target as UpsellFragment
                // Does nothing unless the fragment is resumed. The downgrade analytics id is set
                // before subscribeSelected runs.
                if (ViewUtilsKt.isResumed(fragment as Fragment)) {
                    fragment.scenarioAnalyticsId = Scenario.DOWNGRADE.getAnalyticsId()
                    UpsellFragment.subscribeSelected(fragment)
                }
            }
            16 -> {
                val toggle = target as DidomiToggle
                O5.d(toggle)
            }
            17 -> {
                val toggle = target as DidomiTVSwitch
                io.didomi.sdk.j6.b(toggle)
            }
            else -> {
                (target as ActionHost).owner.listener.notifyChanged()
            }
        }
    }
}
