/*
 * A single Runnable that carries one target object and a type code; run performs the action for
 * that code on the target. Each case casts the target to the class it expects, so code and target
 * must be paired correctly, or run throws ClassCastException. The actions range from running a
 * pending callback once, to loading emoji font metadata and reporting the outcome, to switching
 * rate limits and refreshing UI.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Trace;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import cz.obvano.contentDetail.ui.upsellWithListBottomSheet.UpsellWithListBottomSheet;
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet;

import io.sentry.android.core.AppLifecycleIntegration;

import java.nio.MappedByteBuffer;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
	public final Object target;
	public final int type;

	public TaskRunnable(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				// The pending runnable runs at most once: it is cleared after running, so later
				// runs find null and return.
				ComponentActivity.f activityHolder = (ComponentActivity.f) this.target;
				Runnable runnable = activityHolder.d;
				if (runnable != null) {
					runnable.run();
					activityHolder.d = null;
					return;
				}
				return;
			case 1:
				// Sends a new EffectSignal(1) to each effect in the settings list, in iteration
				// order.
				Iterator<Effect> it = ((SettingsData) this.target).effects.iterator();
				while (it.hasNext()) {
					it.next().dispatch(new EffectSignal(1));
				}
				return;
			case 2:
				WorkItem workItem = (WorkItem) this.target;
				// getClass() makes a null work item fail here, before it is wrapped as a type-4
				// WorkRunnable and handed to the background executor.
				workItem.getClass();
				BackgroundExecutors.background().execute(new WorkRunnable(workItem, 4));
				return;
			case 3:
				androidx.emoji2.text.g.b loader = (androidx.emoji2.text.g.b) this.target;
				// Reads loader.h while holding the lock on loader.d; if it is null, nothing is
				// loaded.
				synchronized (loader.d) {
					if (loader.h == null) {
						return;
					}
				}
				try {
					FontResult fontResult = loader.d();
					int resultCode = fontResult.resultCode;
					if (resultCode == 2) {
						synchronized (loader.d) {
						}
					}
					// Any non-zero result code aborts the load, and the outer catch then reports
					// that failure.
					if (resultCode != 0) {
						throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
					}
					androidx.emoji2.text.h metadataRepo;
					try {
						int traceLevel = TraceHelper.level;
						Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
						androidx.emoji2.text.g.a fontProvider = loader.c;
						Context context = loader.a;
						fontProvider.getClass();
						Typeface typeface = TypefaceCompatHelper.IMPL.createFromFontInfo(context, new FontResult[]{fontResult}, 0);
						MappedByteBuffer fontBuffer = TypefaceFiles.mmap(loader.a, fontResult.uri);
						// Both the typeface and the memory-mapped font file are required; if
						// either is null, the load fails with "Unable to open file.".
						if (fontBuffer == null || typeface == null) {
							throw new RuntimeException("Unable to open file.");
						}
						// The two trace sections nest. Each catch ends the section it opened
						// before rethrowing, and on success both are ended in order, so begin and
						// end calls stay balanced on every path.
						try {
							Trace.beginSection("EmojiCompat.MetadataRepo.create");
							metadataRepo = new androidx.emoji2.text.h(typeface, MetadataReader.read(fontBuffer));
						} catch (Throwable createError) {
							int createTraceLevel = TraceHelper.level;
							Trace.endSection();
							throw createError;
						}
						Trace.endSection();
					} catch (Throwable buildError) {
						int buildTraceLevel = TraceHelper.level;
						Trace.endSection();
						throw buildError;
					}
					Trace.endSection();
					// The built repo goes to loader.h's b under the same lock, and only if h is
					// still set.
					synchronized (loader.d) {
						androidx.emoji2.text.d.h loadCallback = loader.h;
						if (loadCallback != null) {
							loadCallback.b(metadataRepo);
						}
					}
					loader.b();
				} catch (Throwable error) {
					synchronized (loader.d) {
						androidx.emoji2.text.d.h failureCallback = loader.h;
						if (failureCallback != null) {
							failureCallback.a(error);
						}
					}
					loader.b();
				}
				return;
			case 4:
				PendingUpdater updater = (PendingUpdater) this.target;
				// The pending flag is set before update() runs, so update() sees it as true.
				updater.updatePending = true;
				updater.update();
				return;
			case 5:
				StateTracker tracker = ((StateTracker.Callback) this.target).owner;
				// Refreshes only while the tracker holds a current value.
				if (tracker.current != null) {
					tracker.refresh();
				}
				return;
			case 6:
				((TaskScheduler.Task) this.target).execute();
				return;
			case 7:
				DescriptorBuilder.verify(this.target);
				Intrinsics.checkNotNullParameter(null, "this$0");
				throw null;
			case 8:
				EmptyAction emptyAction = (EmptyAction) this.target;
				Intrinsics.checkNotNullParameter(emptyAction, "this$0");
				emptyAction.getClass();
				throw null;
			case 9:
				NullStatement nullStatement = (NullStatement) this.target;
				Intrinsics.checkNotNullParameter(nullStatement, "this$0");
				nullStatement.getClass();
				throw null;
			case 10:
				AppStartTrace appStartTrace = (AppStartTrace) this.target;
				// q acts as a once-only guard: the first run records the end timer and the metric,
				// and later runs do nothing.
				if (appStartTrace.q == null) {
					appStartTrace.e.getClass();
					appStartTrace.q = new Timer();
					StartTraceMetric.Builder metricBuilder = appStartTrace.g;
					metricBuilder.setStartTime(appStartTrace.c().c);
					Timer startTimer = appStartTrace.c();
					Timer endTimer = appStartTrace.q;
					startTimer.getClass();
					// The duration is the end timer's d minus the start timer's d; for example,
					// 1500 - 1000 = 500.
					metricBuilder.setDuration(endTimer.d - startTimer.d);
					appStartTrace.e(appStartTrace.g);
					return;
				}
				return;
			case 11:
				RateController controller = (RateController) this.target;
				RateLimits rateLimits = controller.rateLimits;
				boolean enabled = controller.enabled;
				RateLimits.Bucket primary = rateLimits.primaryBucket;
				// Each bucket is switched under its own monitor, so its rate and capacity change
				// together for any code that locks the same bucket. When enabled is true the
				// enabled pair is used, otherwise the disabled pair.
				synchronized (primary) {
					primary.rate = enabled ? primary.enabledRate : primary.disabledRate;
					primary.capacity = enabled ? primary.enabledCapacity : primary.disabledCapacity;
				}
				RateLimits.Bucket secondary = rateLimits.secondaryBucket;
				synchronized (secondary) {
					secondary.rate = enabled ? secondary.enabledRate : secondary.disabledRate;
					secondary.capacity = enabled ? secondary.enabledCapacity : secondary.disabledCapacity;
				}
				return;
			case 12:
				((com.cyvazo.sdk.interaction.j) this.target).b();
				return;
			case 13:
				AdPlaybackController.pollPlayback((AdPlaybackController) this.target);
				return;
			case 14:
				LiveDashboardFragment liveDashboardFragment = (LiveDashboardFragment) this.target;
				int defaultState = LiveDashboardFragment.DEFAULT_STATE;
				liveDashboardFragment.updateLiveUi();
				return;
			case 15:
				VodDashboardFragment vodDashboardFragment = (VodDashboardFragment) this.target;
				int placeholder = VodDashboardFragment.placeholder;
				vodDashboardFragment.updateInfo();
				return;
			case 16:
				Function1 block = (Function1) this.target;
				Handler mainHandler = HandlerHolder.handler;
				Intrinsics.checkNotNullParameter(block, "$block");
				Thread thread = Thread.currentThread();
				Intrinsics.checkNotNullExpressionValue(thread, "currentThread()");
				// The block receives the thread that is running this runnable.
				block.invoke(thread);
				return;
			case 17:
				Function0 action = (Function0) this.target;
				Intrinsics.checkNotNullParameter(action, "$tmp0");
				action.invoke();
				return;
			case 18:
				FrameLayout frameLayout = (FrameLayout) this.target;
				StateHolder<Object>[] delegates = UpsellWithListBottomSheet.propertyDelegates;
				// Only the bottom padding is cleared; the other three sides keep their values.
				frameLayout.setPadding(frameLayout.getPaddingLeft(), frameLayout.getPaddingTop(), frameLayout.getPaddingRight(), 0);
				return;
			case 19:
				TvProgramBottomSheet tvProgramBottomSheet = (TvProgramBottomSheet) this.target;
				StateHolder<Object>[] sheetProperties = TvProgramBottomSheet.properties;
				Intrinsics.checkNotNullParameter(tvProgramBottomSheet, "this$0");
				Dialog dialog = tvProgramBottomSheet.getDialog();
				// System bars are configured only when the sheet currently has a dialog.
				if (dialog != null) {
					ViewUtilsKt.configureDialogSystemBars(tvProgramBottomSheet, dialog, 6);
					return;
				}
				return;
			// Every code above 19, and any negative code, ends here.
			default:
				((AppLifecycleIntegration) this.target).e();
				return;
		}
	}
}
