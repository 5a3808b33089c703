/*
 * Gathers unrelated helpers behind one class with no instance state: stubs for several interfaces,
 * coroutine plumbing for switching context, launching and blocking, Room query and transaction
 * routing, a store of text files under the cache's instrument directory and their upload,
 * stack-trace checks for Facebook or Meta frames, media player state tracking, UTF-8 file I/O, ISO
 * date formatting and parsing, view elevation updates, and layout constraint-chain solving. Most
 * static methods stand alone. The links between them are few. getInstrumentDir is called first by
 * each cache-file method, executeTransaction runs through withContextSwitch, executeWithSignal
 * launches through asyncDeferred$default, writeText delegates to writeBytes, and many methods
 * rethrow checked exceptions undeclared through sneakyThrow. Cache writes and deletes swallow
 * failures, while a cache read that fails deletes its file.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.facebook.GraphRequest;
import com.google.android.gms.internal.ads.zzaaj;
import com.google.android.gms.internal.ads.zzabk;
import com.google.android.gms.internal.ads.zzabl;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzeo;
import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.internal.ads.zzgsj;
import com.google.android.gms.internal.ads.zztr;
import com.google.android.gms.internal.cast.zzsl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.Continuation;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlinx.coroutines.CoroutineScope;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.koin.core.scope.Scope;

public class InstrumentUtils implements zzfve, InstanceFactory, zzgsj, zzcak, zzeo, zztr, FeatureProvider, FileStore,
        WebViewFactory, ErrorRethrower, zzsl {
    /**
     * The class declares no instance fields, so these four instances differ only by identity and
     * behave the same for every interface method.
     */
    public static final InstrumentUtils INSTANCE = new InstrumentUtils();
    public static final InstrumentUtils SECOND_INSTANCE = new InstrumentUtils();
    public static final InstrumentUtils THIRD_INSTANCE = new InstrumentUtils();
    public static final InstrumentUtils FOURTH_INSTANCE = new InstrumentUtils();
    /**
     * A zero-length array has no elements to change, so this one instance is handed to every
     * caller instead of allocating a new array each time.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    @Override
    public String[] getEmptyStringArray() {
        return EMPTY_STRINGS;
    }

    @Override
    public File getFile(FileKey key) {
        // getFile always returns null and putFile stores nothing, so even a get right after a put
        // for the same key yields null.
        return null;
    }

    @Override
    public void putFile(FileKey key, FileData data) {
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Every call fails with UnsupportedOperationException, so this factory never produces a
        // boundary interface.
        throw new UnsupportedOperationException(
                "This should never happen, if this method was called it means we're trying to reach into WebView APK "
                        + "code on an incompatible device. This most likely means the current method is being called "
                        + "too early, or is being called on start-up rather than lazily");
    }

    @Override
    public Object throwError(DeferredError error) {
        // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the error
        // reaches the caller unwrapped even when it is a checked exception.
        throw sneakyThrow(error);
    }

    @Override
    public zzabl zze() {
        return new zzabk(-9223372036854775807L, 0L);
    }

    @Override
    public long zzd(zzaaj zzaa) {
        return -1L;
    }

    @Override
    public Object createList() {
        // Each call returns a new empty list, so callers never share one.
        return new ArrayList();
    }

    @Override
    public void zzg(long j) {
    }

    @Override
    public void zza(Object obj) {
        // obj must be a zzbmh, since the cast on the next statement throws ClassCastException
        // otherwise; the message is logged before zzc is invoked.
        zzbmg zzbmg = (zzbmg) obj;
        com.google.android.gms.ads.internal.util.zze.zza("Ending javascript session.");
        ((zzbmh) zzbmg).zzc();
    }

    @Override
    public void zzb(@NullableDecl Object obj) {
        // This callback and zza(Throwable) only log the outcome; neither the value nor the
        // throwable is used further.
        com.google.android.gms.ads.internal.util.zze.zza("Notification of cache hit successful.");
    }

    @Override
    public void zza(Throwable th) {
        com.google.android.gms.ads.internal.util.zze.zza("Notification of cache hit failed.");
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            // Thrown without a message, so only the stack trace shows which check failed.
            throw new IllegalArgumentException();
        }
    }

    public static double nanosToSeconds(long nanos) {
        // Divides by one billion, so 1500000000 ns becomes 1.5 s and 0 becomes 0.0.
        return ((double) nanos) / 1.0E9d;
    }

    public static Object lazyGet(LazyHolder holder, Callable<?> callable) {
        // A non-null holder is returned itself, not anything it holds. Only when it is null does
        // the callable run. An Exception from it comes back wrapped in RuntimeException, while an
        // Error passes through unwrapped.
        if (holder != null) {
            return holder;
        }
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException("lazyGet: factory threw an exception", e);
        }
    }

    public InstrumentUtils() {}

    /**
     * The int argument is ignored; this constructor makes the same object as the no-argument one.
     */
    public InstrumentUtils(int ignored) {}

    // Escapes the bytes as in a C string literal; non-printable bytes become octal escapes.
    public static String escapeBytes(ByteSequence in) {
        // The initial capacity is only the input length, because every escape makes the output
        // longer than its byte.
        StringBuilder builder = new StringBuilder(in.size());
        for (int i = 0; i < in.size(); i++) {
            byte b = in.byteAt(i);
            // The three outer tests catch the double quote, apostrophe and backslash bytes. Each
            // gets a backslash prefix, so the output can sit inside a quoted literal.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so values 128 to 255 arrive negative and
                                // land here along with control bytes below 32 and byte 127. The
                                // three octal digits come from bits 7-6, 5-3 and 2-0, each added
                                // to '0'. Byte -1 (0xFF) gives \377, byte 0 gives \000, and byte
                                // 127 gives \177.
                                if (b < 32 || b > 126) {
                                    builder.append('\\');
                                    builder.append((char) ((((b >>> 6) & 3) + 48)));
                                    builder.append((char) ((((b >>> 3) & 7) + 48)));
                                    builder.append((char) (((b & 7) + 48)));
                                    break;
                                } else {
                                    builder.append((char) b);
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public static final void deleteCacheFile(String str) {
        // Nothing happens when the cache directory cannot be created or the name is null. The
        // result of delete is ignored, so a missing file is not an error.
        File rootDir = getInstrumentDir();
        if (rootDir != null && str != null) {
            new File(rootDir, str).delete();
        }
    }

    public static final void appendMediaMetadata(PlayerSession playerSession, androidx.media3.common.k kVar) {
        NullChecks.checkParameter(playerSession, "<this>");
        NullChecks.checkParameter(kVar, "mediaMetadata");
        Uri posterUrl = kVar.n;
        CharSequence videoTitle = kVar.c;
        // A null poster URI or title is simply left out, so the event may carry an empty
        // CustomData. It is dispatched on the tracker's channel either way.
        CustomData metadata = new CustomData();
        if (posterUrl != null) {
            String uri = posterUrl.toString();
            if (uri != null) {
                metadata.values.put(uri, "vpour");
            }
        }
        if (videoTitle != null) {
            String charSequence = videoTitle.toString();
            if (charSequence != null) {
                metadata.values.put(charSequence, "vtt");
            }
        }
        MetricsTracker tracker = playerSession.tracker;
        MetadataEvent event = new MetadataEvent();
        event.metadata = metadata;
        EventDispatch.dispatch(tracker.channel, event);
    }

    public static final PackageFragments plus(PackageFragments first, PackageFragments other) {
        NullChecks.checkParameter(first, "first");
        NullChecks.checkParameter(other, "second");
        // An empty side is dropped without allocating. When both are empty, the second argument is
        // returned. Otherwise the composite is built with first, then other.
        if (first.isEmpty()) {
            return other;
        }
        if (other.isEmpty()) {
            return first;
        }
        return new CompositeFragments(first, other);
    }

    public static final Object withContextSwitch(Continuation continuation, TaskContext context, BinaryFunction block) {
        try {
            TaskContext oldContext = continuation.getContext();
            // Folds the requested context starting from false. A true result sends the merge
            // through combine instead of plain plus.
            boolean notIdempotent = (Boolean) context.fold(Boolean.FALSE, OrFoldFunction.INSTANCE);
            boolean suspended = false;
            TaskContext newContext;
            if (!notIdempotent) {
                newContext = oldContext.plus(context);
            } else {
                newContext = CoroutineContextsKt.combine(oldContext, context, false);
            }
            AwaitHelper.ensureActive(newContext);
            Object result;
            // There are three paths. An unchanged context runs the block at once in a scoped
            // continuation. A different interceptor forces a dispatch and possible suspension. A
            // change with the same interceptor runs in place, with thread-context elements swapped
            // in and restored.
            if (newContext == oldContext) {
                CoroutineContinuation scoped = new CoroutineContinuation<>(continuation, newContext);
                result = AwaitHelper.startUndispatched(scoped, scoped, block);
            } else {
                Interceptor.Key key = Interceptor.Key.INSTANCE;
                if (!NullChecks.areEqual(newContext.get(key), oldContext.get(key))) {
                    ResumeOnceContinuation contWithCorrectContext = new ResumeOnceContinuation<>(continuation, newContext);
                    // The block is started through the new interceptor. If starting throws, the
                    // continuation is first resumed with the failure so it is settled, and then
                    // the exception is rethrown.
                    try {
                        SuccessContinuation2.resumeCancellable(AppUtils.intercepted(AppUtils.createCoroutine(block,
                                contWithCorrectContext, contWithCorrectContext)), UnitValue.INSTANCE, null);
                    } catch (Throwable e) {
                        contWithCorrectContext.resumeWith(ResultFactory.failure(e));
                        throw e;
                    }
                    AtomicIntegerFieldUpdater decision = ResumeOnceContinuation.DECISION;
                    // Marks the continuation as suspended unless it has already been resumed.
                    while (true) {
                        // State 0 is swapped to 1 with compare-and-set, and the loop retries if
                        // another thread changes it first. State 2 means the result is already in,
                        // and it is read below. Any other value throws.
                        int state = decision.get(contWithCorrectContext);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            break;
                        }
                        if (ResumeOnceContinuation.DECISION.compareAndSet(contWithCorrectContext, 0, 1)) {
                            suspended = true;
                            break;
                        }
                    }
                    if (suspended) {
                        // Returning the suspend marker tells the caller that the result will
                        // arrive later through the original continuation.
                        result = SuspendMarker.COROUTINE_SUSPENDED;
                    } else {
                        result = FlowUtils.unboxState(contWithCorrectContext.getState());
                        // A failed outcome is rethrown as its cause rather than returned as a
                        // value.
                        if (result instanceof FailedResult) {
                            throw ((FailedResult) result).cause;
                        }
                    }
                } else {
                    UndispatchedTask undispatched = new UndispatchedTask<>(continuation, newContext);
                    TaskContext taskContext = undispatched.taskContext;
                    // The new context's thread-context elements are installed here and restored in
                    // finally, so the caller's thread state comes back even if the block throws.
                    Object previousValue = ThreadContextSwitch.update(taskContext, null);
                    try {
                        result = AwaitHelper.startUndispatched(undispatched, undispatched, block);
                    } finally {
                        ThreadContextSwitch.restore(taskContext, previousValue);
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static LaunchJob asyncDeferred$default(CoroutineScope scope, TaskContext.Entry entry, StartMode start,
            BinaryFunction block, int mask) {
        TaskContext context = entry;
        // Bit 1 of mask swaps the given entry for the empty context, and bit 2 replaces start with
        // DEFAULT. executeWithSignal passes mask 2 with a null start, which keeps its dispatcher
        // and starts with DEFAULT.
        if ((mask & 1) != 0) {
            context = EmptyTaskContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = StartMode.DEFAULT;
        }
        TaskContext newContext = CoroutineContextsKt.newContext(scope, context);
        LaunchJob job;
        // Only LAZY gets the lazy job type; every other mode gets a LaunchJob created with true.
        // start then receives the job as both receiver and completion.
        if (start == StartMode.LAZY) {
            job = new LazyLaunchJob(newContext, block);
        } else {
            job = new LaunchJob(newContext, true);
        }
        job.start(start, job, block);
        return job;
    }

    public static DeferredJob asyncStart$default(CoroutineScope scope, DispatcherContext dispatcher, BinaryFunction block,
            int mask) {
        TaskContext context = dispatcher;
        if ((mask & 1) != 0) {
            context = EmptyTaskContext.INSTANCE;
        }
        StartMode start;
        // There is no start parameter here. With bit 2 set, start is DEFAULT; otherwise it stays
        // null. Null never equals LAZY, so a plain DeferredJob is created.
        if ((mask & 2) != 0) {
            start = StartMode.DEFAULT;
        } else {
            start = null;
        }
        TaskContext newContext = CoroutineContextsKt.newContext(scope, context);
        DeferredJob coroutine;
        if (start == StartMode.LAZY) {
            coroutine = new LazyCoroutineJob<>(newContext, block);
        } else {
            coroutine = new DeferredJob<>(newContext, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    public static final boolean isFacebookFrame(StackTraceElement stackTraceElement) {
        String className = stackTraceElement.getClassName();
        NullChecks.checkExpression(className, "element.className");
        // Matches class names beginning with either prefix. For example,
        // com.facebook.appevents.Foo and com.meta.Bar match, while com.example.facebook does not.
        if (!StringSearch.startsWith(className, "com.facebook", false)) {
            String className2 = stackTraceElement.getClassName();
            NullChecks.checkExpression(className2, "element.className");
            if (!StringSearch.startsWith(className2, "com.meta", false)) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isInstrumentedThread(Thread thread) {
        StackTraceElement[] stackTrace = thread.getStackTrace();
        if (stackTrace != null) {
            // Scans frames from the top of the trace, and the first Facebook or Meta frame outside
            // the codeless and suggested-events packages returns true. Frames inside those
            // packages also return true unless the method name starts with onClick, onItemClick or
            // onTouch; such frames are skipped. A null trace, or one with no qualifying frame,
            // gives false.
            for (StackTraceElement stackTraceElement : stackTrace) {
                NullChecks.checkExpression(stackTraceElement, "element");
                if (!isFacebookFrame(stackTraceElement)) {
                    continue;
                } else {
                    String className = stackTraceElement.getClassName();
                    NullChecks.checkExpression(className, "element.className");
                    if (!StringSearch.startsWith(className, "com.facebook.appevents.codeless", false)) {
                        String className2 = stackTraceElement.getClassName();
                        NullChecks.checkExpression(className2, "element.className");
                        if (!StringSearch.startsWith(className2, "com.facebook.appevents.suggestedevents", false)) {
                            return true;
                        }
                    }
                    String methodName = stackTraceElement.getMethodName();
                    NullChecks.checkExpression(methodName, "element.methodName");
                    if (!StringSearch.startsWith(methodName, "onClick", false)) {
                        String methodName2 = stackTraceElement.getMethodName();
                        NullChecks.checkExpression(methodName2, "element.methodName");
                        if (!StringSearch.startsWith(methodName2, "onItemClick", false)) {
                            String methodName3 = stackTraceElement.getMethodName();
                            NullChecks.checkExpression(methodName3, "element.methodName");
                            if (!StringSearch.startsWith(methodName3, "onTouch", false)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isMutatingMethod(String str) {
        NullChecks.checkParameter(str, "method");
        // Only the exact strings GET and HEAD count as non-mutating. POST, DELETE and even
        // lower-case get return true.
        return !NullChecks.areEqual(str, "GET") && !NullChecks.areEqual(str, "HEAD");
    }

    public static void rotateTextureMatrix(float angle, float[] matrix) {
        // Rotates around the centre of the unit square.
        Matrix.translateM(matrix, 0, 0.5F, 0.5F, 0.0F);
        // translateM and rotateM multiply on the right, so a point is first shifted by -0.5, then
        // rotated about z by angle degrees, then shifted back. Swapping the two translations would
        // rotate around a corner instead.
        Matrix.rotateM(matrix, 0, angle, 0.0F, 0.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.5F, -0.5F, 0.0F);
    }

    public static final TypeNode intersectTypes(ArrayList types) {
        int typesSize = types.size();
        if (typesSize == 0) {
            throw new IllegalStateException("Expected some types".toString());
        }
        // A single type is returned as is. For two or more, each contributes a lower bound: plain
        // types themselves and flexible types their lowerBound, which also sets hasFlexible.
        if (typesSize != 1) {
            ArrayList lowerBounds = new ArrayList<>(CollectionUtilsKt2.sizeHint(types));
            boolean hasError = false;
            boolean hasFlexible = false;
            for (TypeNode type : (ArrayList<TypeNode>) types) {
                hasError = hasError || AwaitHelper.isErrorType(type);
                PlainType lower;
                if (type instanceof PlainType) {
                    lower = (PlainType) type;
                } else {
                    if (!(type instanceof RangeType)) {
                        throw new UnmatchedBranchError();
                    }
                    // A dynamic flexible type is returned outright, before later types are
                    // examined, even if one of those is an error type.
                    if (TypeUtils.isDynamic(type)) {
                        return type;
                    }
                    lower = ((RangeType) type).lowerBound;
                    hasFlexible = true;
                }
                lowerBounds.add(lower);
            }
            // Any error type among the inputs makes the whole result an error type named after the
            // input list.
            if (hasError) {
                return ErrorFactory.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString());
            }
            // Without flexible types, the intersection of the plain types is the answer. Otherwise
            // the result is a flexible type bounded by the intersection of all lower bounds and
            // the intersection of all upper bounds.
            if (!hasFlexible) {
                return TypeIntersection.INSTANCE.intersect(lowerBounds);
            }
            ArrayList upperBounds = new ArrayList<>(CollectionUtilsKt2.sizeHint(types));
            for (TypeNode type : (ArrayList<TypeNode>) types) {
                upperBounds.add(TypeBounds.upperIfFlexible(type));
            }
            TypeIntersection intersection = TypeIntersection.INSTANCE;
            return FlexibleTypeFactory.create(intersection.intersect(lowerBounds), intersection.intersect(upperBounds));
        }
        return (TypeNode) ListUtils.single(types);
    }

    public static final MetadataRecord readCachedFile(String str) {
        String str2;
        File rootDir = getInstrumentDir();
        // Returns null when the directory is unavailable or the name is null. Any failure while
        // reading or parsing deletes the file, so a corrupt entry is not read again.
        if (rootDir == null || str == null) {
            return null;
        }
        File file = new File(rootDir, str);
        try {
            str2 = SdkUtility.readStreamToString(TrackedFileInput.Factory.create(new FileInputStream(file), file));
            MetadataRecord record = new MetadataRecord(str2);
            return record;
        } catch (Exception e) {
            deleteCacheFile(str);
            return null;
        }
    }

    public static String readFileText(File file) {
        try {
            Charset charset = TextCharsets.UTF_8;
            NullChecks.checkParameter(file, "<this>");
            NullChecks.checkParameter(charset, "charset");
            InputStreamReader reader = new InputStreamReader(
                    TrackedFileInput.Factory.create(new FileInputStream(file), file), charset);
            String text;
            // The reader is closed on both paths. When reading throws, it is closed with that
            // failure attached and the failure is rethrown; after success, it is closed with null.
            try {
                text = AwaitHelper.readAll(reader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    AppUtils.closeFinally(reader, e);
                }
            }
            AppUtils.closeFinally(reader, null);
            return text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Runs the block on the current thread, processing its event loop until the block completes.
    public static Object runBlockingWithInterruptCheck$default(BinaryFunction block) {
        try {
            EmptyTaskContext emptyContext = EmptyTaskContext.INSTANCE;
            Thread currentThread = Thread.currentThread();
            Interceptor.Key key = Interceptor.Key.INSTANCE;
            FailedResult failure = null;
            // The thread's event loop is merged into the context. When the result has no
            // interceptor, the default dispatcher is added so the block has somewhere to run.
            TaskLoop eventLoop = ThreadLocalLoops.currentLoop();
            TaskContext context = CoroutineContextsKt.combine(emptyContext, eventLoop, true);
            TaskDispatcher defaultDispatcher = Dispatching.DEFAULT;
            TaskContext newContext = context != defaultDispatcher && context.get(key) == null
                    ? context.plus(defaultDispatcher) : context;
            BlockingTask coroutine = new BlockingTask<>(newContext, currentThread, eventLoop);
            coroutine.start(StartMode.DEFAULT, coroutine, block);
            TaskLoop loop = coroutine.eventLoop;
            if (loop != null) {
                // The loop's use count is raised before waiting and lowered in finally, so the two
                // pair on every exit path.
                loop.incrementUseCount(false);
            }
            completed:
            {
                try {
                    // Each pass runs one loop event, which returns how long to park; with no loop,
                    // the thread parks for Long.MAX_VALUE nanoseconds until unparked. Completion
                    // is checked before parking, so a block that the event just finished does not
                    // wait.
                    while (!Thread.interrupted()) {
                        TaskLoop currentLoop = coroutine.eventLoop;
                        long parkNanos = currentLoop != null ? currentLoop.processNextEvent() : Long.MAX_VALUE;
                        if (coroutine.isCompleted()) {
                            break completed;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // Reached only on interruption. Thread.interrupted has cleared the flag, the
                    // coroutine is cancelled with this exception, and the same exception
                    // propagates.
                    InterruptedException ex = new InterruptedException();
                    coroutine.cancelCoroutine(ex);
                    throw ex;
                } finally {
                    TaskLoop currentLoop = coroutine.eventLoop;
                    if (currentLoop != null) {
                        currentLoop.decrementUseCount(false);
                    }
                }
            }
            // A failed outcome is rethrown as its cause, so the caller sees the block's own
            // exception rather than a wrapper.
            Object result = FlowUtils.unboxState(coroutine.getState());
            if (result instanceof FailedResult) {
                failure = (FailedResult) result;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void requireFrame(Continuation frame) {
        // Only checks that frame is non-null; nothing else is done with it.
        NullChecks.checkParameter(frame, "frame");
    }

    public static final File getInstrumentDir() {
        File instrumentDir;
        File rootCacheDir = SdkSettings.getApplicationContext().getCacheDir();
        // Returns this instrument subdirectory of the application cache directory, creating it
        // when absent, or null when mkdirs fails.
        File file = new File(rootCacheDir, "instrument");
        if (!file.exists()) {
            if (file.mkdirs()) {
                instrumentDir = rootCacheDir;
            } else {
                instrumentDir = null;
            }
        } else {
            instrumentDir = rootCacheDir;
        }
        if (instrumentDir != null) {
            return file;
        }
        return null;
    }

    public static final void uploadInstruments(String str, JsonList reports, GraphRequest.b onProgressCallback) {
        // An empty report list returns before any payload or request is built.
        if (reports.length() == 0) {
            return;
        }
        MetadataRecord uploaded = new MetadataRecord();
        try {
            // The reports go in as one JSON string under str. Each stored data-processing option
            // is then copied into the payload under the same key it had.
            uploaded.put(reports.toString(), str);
            MetadataRecord cached = SdkUtility.getDataProcessingOptions();
            if (cached != null) {
                Iterator<String> it = cached.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    uploaded.put(cached.get(key), key);
                }
            }
        } catch (JsonFormatError e) {
            // A JSON error while building the payload abandons the upload with no request and no
            // signal to the caller.
            return;
        }
        String tag = GraphRequest.j;
        // The request path is the application id followed by /instruments; for example, id 123
        // gives 123/instruments.
        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{SdkSettings.getApplicationId()}, 1));
        NullChecks.checkExpression(format, "java.lang.String.format(format, *args)");
        GraphRequest.c.h(null, format, uploaded, onProgressCallback).d();
    }

    public static final void writeCacheFile(String str, String str2) {
        File rootDir = getInstrumentDir();
        // Writes str2 as UTF-8 to file str in the instrument directory, replacing any previous
        // content. A missing directory or a null argument does nothing, and write or close
        // failures are swallowed, so callers get no sign that the cache was not updated.
        if (rootDir != null && str != null && str2 != null) {
            File file = new File(rootDir, str);
            TrackedFileOutput out = null;
            try {
                out = TrackedFileOutput.Factory.create(new FileOutputStream(file), file);
                byte[] bytes = str2.getBytes(TextCharsets.UTF_8);
                NullChecks.checkExpression(bytes, "(this as java.lang.String).getBytes(charset)");
                out.write(bytes);
            } catch (Exception ex) {
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    public static final BlockFlow createObservable(Database database, String[] tableNames, Callable callable) {
        androidx.room.a block = new androidx.room.a(false, database, tableNames, callable, null);
        return new BlockFlow<>(block);
    }

    public static final Object executeWithSignal(Database db, CancellationSignal cancellationSignal, Callable callable,
            ContinuationBase continuationBase) {
        try {
            Object result;
            // When the database is open and already inside a transaction, the callable runs
            // directly on the calling thread and its value is returned.
            if (db.isOpenInternal() && db.inTransaction()) {
                result = callable.call();
            } else {
                androidx.room.g transactionElement = continuationBase.getContext().get(androidx.room.g.c);
                ExecutorDispatcher context2 = RoomDispatchers.queryDispatcher(db);
                // Otherwise a cancellable continuation is prepared, and the callable is launched
                // on the database's query dispatcher, with mask 2 giving a DEFAULT start.
                // Cancelling that continuation hands the signal and the launched job to
                // CancelSignalHandler.
                CancellableTask cancellableContinuationImpl = new CancellableTask<>(AppUtils.intercepted(continuationBase), 1);
                cancellableContinuationImpl.initCancellability();
                LaunchJob job = asyncDeferred$default(CoroutineScopeKt2.GLOBAL, context2, null,
                        new CallableQueryBlock(callable, cancellableContinuationImpl, null), 2);
                cancellableContinuationImpl.invokeOnCancellation(new CancelSignalHandler(cancellationSignal, job));
                result = cancellableContinuationImpl.getResult();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object executeTransaction(Database db, Callable callable, Continuation h) {
        try {
            Object result;
            // Same shortcut as executeWithSignal. Otherwise the callable runs under
            // withContextSwitch on the transaction dispatcher, which may return the suspend
            // marker.
            if (db.isOpenInternal() && db.inTransaction()) {
                result = callable.call();
            } else {
                androidx.room.g transactionElement = h.getContext().get(androidx.room.g.c);
                result = withContextSwitch(h, RoomDispatchers.transactionDispatcher(db),
                        new CallableTransactionBlock(callable, null));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void onPlaybackStateChanged(int playbackState, PlayerSession session, boolean playWhenReady) {
        NullChecks.checkParameter(session, "<this>");
        // While ads play, player state changes are ignored entirely, and no events are reported.
        if (session.state == PlaybackState.PLAYING_ADS) {
            return;
        }
        // Values 1 to 4 lead to the IDLE, BUFFERING, READY and ENDED branches named in the log
        // lines; any other value does nothing.
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState != 3) {
                    if (playbackState == 4) {
                        PlayerLog.debug("PlayerUtils", "entering ENDED");
                        // ENDED reports playback end and then session end, in that order, before
                        // the state is set.
                        session.report(new PlaybackEndEvent(null, 0));
                        session.report(new SessionEndEvent(null, 0));
                        session.state = PlaybackState.ENDED;
                        return;
                    }
                    return;
                }
                PlayerLog.debug("PlayerUtils", "entering READY");
                // Leaving a seek, the first READY with a seek pending reports Seeked and moves to
                // SEEKED. When pendingSeeks is zero, the pending flag is cleared even if no event
                // was sent.
                if (session.state == PlaybackState.SEEKING) {
                    if (session.seekPending) {
                        session.report(new SeekedEvent(null, 1));
                        session.seekPending = false;
                        session.state = PlaybackState.SEEKED;
                    }
                    if (session.pendingSeeks == 0) {
                        session.seekPending = false;
                    }
                }
                // Play is reported when playWhenReady is set. Otherwise a pause is reported unless
                // the session is already PAUSED, so repeated READY updates while paused add no
                // pause events.
                if (playWhenReady) {
                    session.reportPlay();
                } else if (session.state != PlaybackState.PAUSED) {
                    session.reportPause();
                }
            } else {
                PlayerLog.debug("PlayerUtils", "entering BUFFERING");
                // Entering buffering reports nothing when the state is already BUFFERING,
                // REBUFFERING or SEEKED, or while a seek is pending. From PLAYING it becomes a
                // rebuffer; from any other state it becomes plain buffering.
                if (!ArrayChecks.contains(new PlaybackState[]{PlaybackState.BUFFERING, PlaybackState.REBUFFERING,
                        PlaybackState.SEEKED}, session.state) && !session.seekPending) {
                    if (session.state == PlaybackState.PLAYING) {
                        session.state = PlaybackState.REBUFFERING;
                        session.report(new RebufferEvent(null, 1));
                        return;
                    }
                    session.state = PlaybackState.BUFFERING;
                    session.report(new BufferingEvent(null, 1));
                }
            }
        } else {
            PlayerLog.debug("PlayerUtils", "entering IDLE");
            // IDLE reports a pause only from PLAY or PLAYING, and this method does not assign a
            // new state here.
            if (ArrayChecks.contains(new PlaybackState[]{PlaybackState.PLAY, PlaybackState.PLAYING}, session.state)) {
                session.reportPause();
            }
        }
    }

    public static final void writeBytes(File file, byte[] array) {
        try {
            NullChecks.checkParameter(file, "<this>");
            NullChecks.checkParameter(array, "array");
            // FileOutputStream without append truncates, so the file ends up holding exactly
            // array. closeFinally closes on both paths, attaching a write failure when there is
            // one, and any exception is rethrown unwrapped.
            TrackedFileOutput out = TrackedFileOutput.Factory.create(new FileOutputStream(file), file);
            try {
                out.write(array);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    AppUtils.closeFinally(out, e);
                }
            }
            AppUtils.closeFinally(out, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void appendText(File file, String text) throws FileNotFoundException {
        Charset charset = TextCharsets.UTF_8;
        NullChecks.checkParameter(file, "<this>");
        NullChecks.checkParameter(text, "text");
        NullChecks.checkParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        NullChecks.checkExpression(bytes, "getBytes(...)");
        // Opened in append mode, so text goes after existing content and a missing file is
        // created. The text is encoded to UTF-8 before the file is opened.
        TrackedFileOutput out = TrackedFileOutput.Factory.createForAppend(new FileOutputStream(file, true), file, true);
        try {
            out.write(bytes);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AppUtils.closeFinally(out, e);
            }
        }
        AppUtils.closeFinally(out, null);
    }

    public static final Object withCoroutineContext(TaskContext context, Object receiver, Object countOrElement,
            BinaryFunction block, Continuation frame) {
        // Thread-context elements are swapped in before the block runs and restored in finally,
        // even when the block suspends or throws. The block receives a DelegatingContinuation over
        // frame with the given context.
        Object previousValue = ThreadContextSwitch.update(context, countOrElement);
        Object result;
        try {
            DelegatingContinuation delegatedContinuation = new DelegatingContinuation<>(frame, context);
            // Blocks that are not BaseSuspendLambda go through invokeWithReceiver. Suspend lambdas
            // are first checked to take two arguments and then invoked directly.
            if (!(block instanceof BaseSuspendLambda)) {
                result = AppUtils.invokeWithReceiver(block, receiver, delegatedContinuation);
            } else {
                TypeChecks.checkArity(2, block);
                result = block.invoke(receiver, delegatedContinuation);
            }
        } finally {
            ThreadContextSwitch.restore(context, previousValue);
        }
        // On suspension, frame is only checked for null; it is not otherwise used here.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            NullChecks.checkParameter(frame, "frame");
        }
        return result;
    }

    public static void refreshBackgroundElevation(View view) {
        // Only RoundedDrawable backgrounds are updated; with any other background, or none,
        // nothing happens.
        Drawable background = view.getBackground();
        if (background instanceof RoundedDrawable) {
            updateParentElevation(view, (RoundedDrawable) background);
        }
    }

    public static void setBackgroundRadius(View view, float radius) {
        Drawable background = view.getBackground();
        // The value is forwarded to setElevation of a RoundedDrawable background; other
        // backgrounds are left untouched.
        if (background instanceof RoundedDrawable) {
            ((RoundedDrawable) background).setElevation(radius);
        }
    }

    public static final void setRequestHeaders(HttpURLConnection connection, List headers) {
        // Each pair's first is the header name and its second the value, both cast to String.
        // setRequestProperty replaces earlier values, so for a repeated name the last pair wins.
        // HttpURLConnection rejects this once connected, so call it before connecting.
        for (KeyValuePair pair : (List<KeyValuePair>) headers) {
            connection.setRequestProperty((String) pair.first, (String) pair.second);
        }
    }

    public static ModePolicy createPolicy(int intPolicyType) {
        // Only 1 selects AlternateModePolicy; 0 and every other value, negatives included, give a
        // new StandardModePolicy.
        if (intPolicyType != 0) {
            if (intPolicyType != 1) {
                return new StandardModePolicy();
            }
            return new AlternateModePolicy();
        }
        return new StandardModePolicy();
    }

    public static final float averageWeight(ArrayList list) {
        float totalWeight = 0.0f;
        float totalCount = 0.0f;
        for (WeightedEntry entry : (ArrayList<WeightedEntry>) list) {
            // Entries whose value is -1, or whose source kind has ordinal 3, are left out of both
            // sum and count. The mean is then divided by 100: values 50 and 70 give 120 / 2 / 100
            // = 0.6. With no counted entries the result is 0/0, which is NaN in float arithmetic.
            if (entry.weightInfo.value != -1.0f && KindUtils.ordinalOf(entry.source.kind) != 3) {
                totalWeight += entry.weightInfo.value;
                totalCount += 1.0f;
            }
        }
        return (totalWeight / totalCount) / 100.0f;
    }

    public static void updateParentElevation(View view, RoundedDrawable drawable) {
        // Does nothing unless the drawable has an enabled elevation overlay. Otherwise it sums the
        // elevation of every ancestor that is a View, stopping at the first parent that is not
        // one. For example, parents at 2 and 4 give 6.
        ElevationOverlay overlay = drawable.drawableState.elevationOverlay;
        if (overlay != null && overlay.enabled) {
            float z = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                WeakHashMap<View, PropertyAnimator> animators = ViewCompatHelper.ANIMATORS;
                z += ViewCompatHelper.IMPL.getElevation((View) parent);
            }
            RoundedDrawable.State state = drawable.drawableState;
            // updateZ runs only when the summed parent elevation differs from the stored one, so
            // repeated calls with an unchanged hierarchy do no further work.
            if (state.parentAbsoluteElevation != z) {
                state.parentAbsoluteElevation = z;
                drawable.updateZ();
            }
        }
    }

    public static void writeText(File file, String text) {
        Charset charset = TextCharsets.UTF_8;
        // Encodes the text as UTF-8 and delegates to writeBytes, so existing content is replaced
        // rather than appended.
        NullChecks.checkParameter(file, "<this>");
        NullChecks.checkParameter(text, "text");
        NullChecks.checkParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        NullChecks.checkExpression(bytes, "getBytes(...)");
        writeBytes(file, bytes);
    }

    public static final Application resolveApplication(Scope scope) {
        try {
            NullChecks.checkParameter(scope, "<this>");
            try {
                // Any exception from the scope lookup becomes MissingContextError without the
                // original cause. The outer catch only rethrows whatever arrives, unchanged.
                return (Application) scope.get(null, ClassReferences.of(Application.class), null);
            } catch (Exception e) {
                throw new MissingContextError("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Context resolveContext(Scope scope) {
        try {
            NullChecks.checkParameter(scope, "<this>");
            try {
                // Same lookup as resolveApplication but for Context. A failure again surfaces only
                // as MissingContextError, without the original cause.
                return (Context) scope.get(null, ClassReferences.of(Context.class), null);
            } catch (Exception e) {
                throw new MissingContextError("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Activity findActivity(View view) {
        NullChecks.checkParameter(view, "<this>");
        // Unwraps ContextWrapper layers from the view's context until an Activity appears. The
        // walk stops at an Application, at a context that is not a wrapper, or at a null base
        // context.
        Context context = view.getContext();
        while (true) {
            if (context != null) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                if (!(context instanceof ContextWrapper) || (context instanceof Application)) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                break;
            }
        }
        // With no Activity in the context chain, a ViewGroup retries with its first child,
        // recursing down first children only. A plain View or an empty group yields null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        View childAt = ((ViewGroup) view).getChildAt(0);
        if (childAt != null) {
            return findActivity(childAt);
        }
        return null;
    }

    public static Date currentDate() {
        // A Date holds only an instant, so the calendar's time zone does not change the returned
        // value.
        return Calendar.getInstance(IsoDates.UTC).getTime();
    }

    public static Date parseIsoDate(String s) {
        try {
            if (false) {
                throw (ParseException) null;
            }
            // Parsing starts at index 0. A ParseException becomes IllegalArgumentException whose
            // message includes the input.
            return IsoDates.parse(s, new ParsePosition(0));
        } catch (ParseException e) {
            throw new IllegalArgumentException(StringConcat.join("timestamp is not ISO format ", s));
        }
    }

    public static Date parseMillisDate(String s) {
        try {
            // The input is seconds with an optional fraction, and digits beyond milliseconds are
            // cut toward zero. For example, "1.2345" becomes 1.234 and then 1234 ms, while
            // "-1.2345" becomes -1234 ms. Non-numeric input becomes IllegalArgumentException
            // naming the input.
            long millis = new BigDecimal(s).setScale(3, RoundingMode.DOWN).movePointRight(3).longValue();
            Calendar instance = Calendar.getInstance(IsoDates.UTC);
            instance.setTimeInMillis(millis);
            return instance.getTime();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(StringConcat.join("timestamp is not millis format ", s));
        }
    }

    public static String formatIsoDate(Date date) {
        TimeZone timeZone = IsoDates.UTC;
        Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
        calendar.setTime(date);
        // Capacity 23 fits yyyy-MM-ddTHH:mm:ss.SSS. The zone adds 1 for Z or 6 for a signed hh:mm,
        // chosen from the raw offset.
        int zoneLength = timeZone.getRawOffset() == 0 ? 1 : 6;
        StringBuilder builder = new StringBuilder(23 + zoneLength);
        IsoDates.padInt(builder, calendar.get(Calendar.YEAR), 4);
        builder.append('-');
        // Calendar months count from 0, so January is 0 and is written as 01.
        IsoDates.padInt(builder, calendar.get(Calendar.MONTH) + 1, 2);
        builder.append('-');
        IsoDates.padInt(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
        builder.append('T');
        IsoDates.padInt(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
        builder.append(':');
        IsoDates.padInt(builder, calendar.get(Calendar.MINUTE), 2);
        builder.append(':');
        IsoDates.padInt(builder, calendar.get(Calendar.SECOND), 2);
        builder.append('.');
        IsoDates.padInt(builder, calendar.get(Calendar.MILLISECOND), 3);
        // The suffix uses the actual offset at this instant, daylight saving included, rather than
        // the raw offset that sized the buffer. For 19800000 ms: 330 minutes, giving +05:30. For
        // -12600000 ms: -210 minutes, with hours 3 and minutes 30 after abs, giving -03:30.
        int offset = timeZone.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            int offsetMinutes = offset / 60000;
            int hours = Math.abs(offsetMinutes / 60);
            int minutes = Math.abs(offsetMinutes % 60);
            builder.append(offset >= 0 ? '+' : '-');
            IsoDates.padInt(builder, hours, 2);
            builder.append(':');
            IsoDates.padInt(builder, minutes, 2);
        } else {
            builder.append('Z');
        }
        return builder.toString();
    }

    // Adds the solver constraints for every chain of the container in the given orientation.
    public static void applyChainConstraints(LayoutContainer container, ConstraintSystem solver, ArrayList arrayList,
            int orientation) {
        int offset;
        int chainsSize;
        WidgetChain[] chains;
        // Orientation 0 reads the horizontal chains and uses anchors 0 and 1 as begin and end. Any
        // other value reads the vertical chains and uses anchors 2 and 3. Throughout, a widget's
        // begin anchor is at offset and its end at offset + 1.
        if (orientation == 0) {
            chainsSize = container.horizontalChainCount;
            chains = container.horizontalChains;
            offset = 0;
        } else {
            chainsSize = container.verticalChainCount;
            chains = container.verticalChains;
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            WidgetChain chain = chains[chainIndex];
            // This first pass walks the chain once to record counts, visible and match widgets,
            // weights and next links. defined is set afterwards, so later calls skip straight to
            // adding constraints.
            if (!chain.defined) {
                int anchorIndex = chain.orientation * 2;
                LayoutWidget widget = chain.first;
                LayoutWidget previous = widget;
                boolean done = false;
                while (!done) {
                    // widgetCount includes widgets with visibility 8, while matchCount only counts
                    // the others. So applyFixedEquality later holds only when every widget in the
                    // chain is a counted match widget.
                    chain.widgetCount++;
                    LayoutWidget[] nextChainWidgets = widget.nextChainWidgets;
                    int chainOrientation = chain.orientation;
                    nextChainWidgets[chainOrientation] = null;
                    widget.nextMatchWidgets[chainOrientation] = null;
                    if (widget.visibility != 8) {
                        widget.getDimensionBehaviour(chainOrientation);
                        widget.anchors[anchorIndex].getMargin();
                        WidgetAnchor[] anchors = widget.anchors;
                        int endIndex = anchorIndex + 1;
                        anchors[endIndex].getMargin();
                        widget.anchors[anchorIndex].getMargin();
                        widget.anchors[endIndex].getMargin();
                        if (chain.firstVisible == null) {
                            chain.firstVisible = widget;
                        }
                        chain.lastVisible = widget;
                        int[] behaviours = widget.dimensionBehaviours;
                        int currentOrientation = chain.orientation;
                        int behaviour = behaviours[currentOrientation];
                        // Behaviour 3 with match default 0, 2 or 3 counts toward matchCount and is
                        // linked into the nextMatchWidgets list, and a positive weight adds to
                        // totalWeight. Only defaults 0 and 3 also join weightedWidgets: a negative
                        // weight marks an undefined weight there, and anything else a defined one.
                        if (behaviour == 3) {
                            int matchDefault = widget.matchConstraintDefaults[currentOrientation];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.matchCount++;
                                float weight = widget.weights[currentOrientation];
                                if (weight > 0.0f) {
                                    chain.totalWeight += weight;
                                }
                                if (widget.visibility != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0f) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedWidgets == null) {
                                        chain.weightedWidgets = new ArrayList<>();
                                    }
                                    chain.weightedWidgets.add(widget);
                                }
                                if (chain.firstMatch == null) {
                                    chain.firstMatch = widget;
                                }
                                LayoutWidget lastMatch = chain.lastMatch;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchWidgets[chain.orientation] = widget;
                                }
                                chain.lastMatch = widget;
                            }
                        }
                    }
                    if (previous != widget) {
                        previous.nextChainWidgets[chain.orientation] = widget;
                    }
                    // Two widgets are chained only when linked both ways: this widget's end
                    // targets the next one's begin, and that begin targets back. A one-way link
                    // ends the walk, leaving widget as the last.
                    WidgetAnchor target = widget.anchors[anchorIndex + 1].target;
                    LayoutWidget next;
                    if (target != null) {
                        next = target.owner;
                        WidgetAnchor backTarget = next.anchors[anchorIndex].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                LayoutWidget firstVisible = chain.firstVisible;
                if (firstVisible != null) {
                    firstVisible.anchors[anchorIndex].getMargin();
                }
                LayoutWidget lastVisible = chain.lastVisible;
                if (lastVisible != null) {
                    lastVisible.anchors[anchorIndex + 1].getMargin();
                }
                chain.last = widget;
                // A horizontal chain flagged rtl takes its style and bias from its last widget;
                // every other chain takes them from its first.
                if (chain.orientation == 0 && chain.rtl) {
                    chain.head = widget;
                } else {
                    chain.head = chain.first;
                }
                // Weights count as complex only when the chain mixes defined and undefined
                // weights.
                chain.hasComplexWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }
            chain.defined = true;
            // Constraints are added only for chains whose first widget is in arrayList, or for
            // every chain when it is null.
            if (arrayList == null || arrayList.contains(chain.first)) {
                LayoutWidget first = chain.first;
                LayoutWidget last = chain.last;
                LayoutWidget firstVisible = chain.firstVisible;
                LayoutWidget lastVisible = chain.lastVisible;
                LayoutWidget head = chain.head;
                float totalWeight = chain.totalWeight;
                // Behaviour 2 on the container's own axis turns on extra constraints that keep
                // each widget's begin after the container's begin and the container's end after
                // the last widget's end.
                boolean wrapContent = container.dimensionBehaviours[orientation] == 2;
                boolean spread;
                boolean spreadInside;
                boolean packed;
                if (orientation == 0) {
                    int style = head.horizontalChainStyle;
                    // Styles 0, 1 and 2 select spread, spread-inside and packed. Any other style
                    // leaves all three false, so apart from per-widget and end constraints, only
                    // the single-visible centering can apply.
                    spread = style == 0;
                    spreadInside = style == 1;
                    packed = style == 2;
                } else {
                    int style = head.verticalChainStyle;
                    spread = style == 0;
                    spreadInside = style == 1;
                    packed = style == 2;
                }
                LayoutWidget widget = first;
                boolean finished = false;
                // Walks the chain again through the two-way links and ties each widget's begin to
                // its target. That is a greater-than at strength 6 for the first visible widget
                // and 8 for others, plus an equality whose strength depends on packing and match
                // constraints.
                while (!finished) {
                    WidgetAnchor begin = widget.anchors[offset];
                    int strength = packed ? 1 : 4;
                    int margin = begin.getMargin();
                    boolean matchConstraintWidget = widget.dimensionBehaviours[orientation] == 3
                            && widget.matchConstraintDefaults[orientation] == 0;
                    WidgetAnchor beginTarget = begin.target;
                    // For widgets after the first, the target anchor's margin is added, so the gap
                    // covers the margins on both sides.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (packed && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    WidgetAnchor target = begin.target;
                    if (target != null) {
                        if (widget == firstVisible) {
                            solver.addGreaterThan(begin.variable, target.variable, margin, 6);
                        } else {
                            solver.addGreaterThan(begin.variable, target.variable, margin, 8);
                        }
                        if (matchConstraintWidget && !packed) {
                            strength = 5;
                        }
                        int equalityStrength = widget == firstVisible && packed && widget.inBarrier[orientation] ? 5 : strength;
                        solver.addEquality(begin.variable, begin.target.variable, margin, equalityStrength);
                    }
                    if (wrapContent) {
                        if (widget.visibility != 8 && widget.dimensionBehaviours[orientation] == 3) {
                            WidgetAnchor[] anchors = widget.anchors;
                            solver.addGreaterThan(anchors[offset + 1].variable, anchors[offset].variable, 0, 5);
                        }
                        solver.addGreaterThan(widget.anchors[offset].variable, container.anchors[offset].variable, 0, 8);
                    }
                    WidgetAnchor endTarget = widget.anchors[offset + 1].target;
                    LayoutWidget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        WidgetAnchor backTarget = next.anchors[offset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        finished = true;
                    }
                }
                // The last visible widget's end is bounded by the last widget's end target, less
                // its margin. When that end meets the container, an equality also pins it, at
                // strength 5 for an unpacked match widget and 4 for a packed chain.
                if (lastVisible != null) {
                    int endIndex = offset + 1;
                    if (last.anchors[endIndex].target != null) {
                        WidgetAnchor end = lastVisible.anchors[endIndex];
                        WidgetAnchor endTarget;
                        if (lastVisible.dimensionBehaviours[orientation] == 3
                                && lastVisible.matchConstraintDefaults[orientation] == 0 && !packed
                                && (endTarget = end.target).owner == container) {
                            solver.addEquality(end.variable, endTarget.variable, -end.getMargin(), 5);
                        } else if (packed) {
                            WidgetAnchor target = end.target;
                            if (target.owner == container) {
                                solver.addEquality(end.variable, target.variable, -end.getMargin(), 4);
                            }
                        }
                        solver.addLowerThan(end.variable, last.anchors[endIndex].target.variable, -end.getMargin(), 6);
                    }
                }
                if (wrapContent) {
                    int endIndex = offset + 1;
                    SolverSlot containerEnd = container.anchors[endIndex].variable;
                    WidgetAnchor end = last.anchors[endIndex];
                    solver.addGreaterThan(containerEnd, end.variable, end.getMargin(), 8);
                }
                ArrayList<LayoutWidget> weighted = chain.weightedWidgets;
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        // With only undefined weights, every weighted widget is treated as weight
                        // 1, and totalWeight becomes matchCount.
                        if (chain.hasUndefinedWeights && !chain.hasComplexWeights) {
                            totalWeight = chain.matchCount;
                        }
                        LayoutWidget previousMatch = null;
                        float previousWeight = 0.0f;
                        for (int k = 0; k < size; k++) {
                            LayoutWidget match = weighted.get(k);
                            float weight = match.weights[orientation];
                            // In a complex chain, an undefined-weight widget is held at zero size
                            // with strength 4 and skipped. A zero weight gives zero size with
                            // strength 8.
                            if (weight < 0.0f) {
                                if (chain.hasComplexWeights) {
                                    WidgetAnchor[] anchors = match.anchors;
                                    solver.addEquality(anchors[offset + 1].variable, anchors[offset].variable, 0, 4);
                                    continue;
                                }
                                weight = 1.0f;
                            }
                            if (weight == 0.0f) {
                                WidgetAnchor[] anchors = match.anchors;
                                solver.addEquality(anchors[offset + 1].variable, anchors[offset].variable, 0, 8);
                            } else {
                                if (previousMatch != null) {
                                    WidgetAnchor[] previousAnchors = previousMatch.anchors;
                                    SolverSlot previousBegin = previousAnchors[offset].variable;
                                    int endIndex = offset + 1;
                                    SolverSlot previousEnd = previousAnchors[endIndex].variable;
                                    WidgetAnchor[] currentAnchors = match.anchors;
                                    SolverSlot currentBegin = currentAnchors[offset].variable;
                                    SolverSlot currentEnd = currentAnchors[endIndex].variable;
                                    SolverRow row = solver.createRow();
                                    row.constantValue = 0.0f;
                                    // Each row links one match widget's size to the previous
                                    // one's: prevBegin - prevEnd + ratio * (currEnd - currBegin) =
                                    // 0. With weights 1 then 2 and total 3, ratio = (1/3)/(2/3) =
                                    // 0.5, so the previous size is half the current one. Equal
                                    // weights or a zero total give ratio 1, meaning equal sizes.
                                    if (totalWeight != 0.0f && previousWeight != weight) {
                                        if (previousWeight == 0.0f) {
                                            row.variables.put(previousBegin, 1.0f);
                                            row.variables.put(previousEnd, -1.0f);
                                        } else if (weight == 0.0f) {
                                            row.variables.put(currentBegin, 1.0f);
                                            row.variables.put(currentEnd, -1.0f);
                                        } else {
                                            float ratio = previousWeight / totalWeight / (weight / totalWeight);
                                            row.variables.put(previousBegin, 1.0f);
                                            row.variables.put(previousEnd, -1.0f);
                                            row.variables.put(currentEnd, ratio);
                                            row.variables.put(currentBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.put(previousBegin, 1.0f);
                                        row.variables.put(previousEnd, -1.0f);
                                        row.variables.put(currentEnd, 1.0f);
                                        row.variables.put(currentBegin, -1.0f);
                                    }
                                    solver.addConstraint(row);
                                }
                                previousWeight = weight;
                                previousMatch = match;
                            }
                        }
                    }
                }
                // A packed chain, or one with a single visible widget, is centered as a block
                // between the first widget's begin target and the last widget's end target, using
                // the head's bias. Nothing is added unless both targets exist.
                if (firstVisible != null && (firstVisible == lastVisible || packed)) {
                    WidgetAnchor begin = first.anchors[offset];
                    int endIndex = offset + 1;
                    WidgetAnchor end = last.anchors[endIndex];
                    WidgetAnchor beginTarget = begin.target;
                    SolverSlot beginTargetSlot = beginTarget != null ? beginTarget.variable : null;
                    WidgetAnchor endTarget = end.target;
                    SolverSlot endTargetSlot = endTarget != null ? endTarget.variable : null;
                    WidgetAnchor firstBegin = firstVisible.anchors[offset];
                    if (lastVisible != null) {
                        end = lastVisible.anchors[endIndex];
                    }
                    if (beginTargetSlot != null && endTargetSlot != null) {
                        float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = end.getMargin();
                        solver.addCentering(firstBegin.variable, beginTargetSlot, beginMargin, bias, endTargetSlot,
                                end.variable, endMargin, 7);
                    }
                } else if (spread && firstVisible != null) {
                    // In spread mode, each visible widget is centered at 0.5 between two points.
                    // The first is the previous visible widget's end, or the chain's begin target
                    // for the first visible widget. The second is the next visible widget's begin,
                    // or the chain's end target for the last one. Widgets with visibility 8 are
                    // skipped when finding next.
                    int matchCount = chain.matchCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.widgetCount == matchCount;
                    LayoutWidget previousVisible = firstVisible;
                    LayoutWidget next;
                    for (LayoutWidget current = previousVisible; current != null; current = next) {
                        for (next = current.nextChainWidgets[orientation]; next != null && next.visibility == 8;
                                next = next.nextChainWidgets[orientation]) {
                        }
                        if (next != null || current == lastVisible) {
                            WidgetAnchor begin = current.anchors[offset];
                            SolverSlot beginSlot = begin.variable;
                            WidgetAnchor beginTarget = begin.target;
                            SolverSlot beginTargetSlot = beginTarget != null ? beginTarget.variable : null;
                            if (previousVisible != current) {
                                beginTargetSlot = previousVisible.anchors[offset + 1].variable;
                            } else if (current == firstVisible) {
                                WidgetAnchor firstTarget = first.anchors[offset].target;
                                beginTargetSlot = firstTarget != null ? firstTarget.variable : null;
                            }
                            int beginMargin = begin.getMargin();
                            int endIndex = offset + 1;
                            int endMargin = current.anchors[endIndex].getMargin();
                            WidgetAnchor nextBegin;
                            SolverSlot endTargetSlot;
                            if (next != null) {
                                nextBegin = next.anchors[offset];
                                endTargetSlot = nextBegin.variable;
                            } else {
                                nextBegin = last.anchors[endIndex].target;
                                endTargetSlot = nextBegin != null ? nextBegin.variable : null;
                            }
                            SolverSlot endSlot = current.anchors[endIndex].variable;
                            if (nextBegin != null) {
                                endMargin += nextBegin.getMargin();
                            }
                            int distance = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            if (beginSlot != null && beginTargetSlot != null && endTargetSlot != null && endSlot != null) {
                                if (current == firstVisible) {
                                    distance = firstVisible.anchors[offset].getMargin();
                                }
                                // Strength is 8 when matchCount equals widgetCount and is
                                // positive, else 5. The last visible widget uses its own end
                                // margin rather than the margin summed with the chain's end
                                // target.
                                solver.addCentering(beginSlot, beginTargetSlot, distance, 0.5f, endTargetSlot, endSlot,
                                        current == lastVisible ? lastVisible.anchors[endIndex].getMargin() : endMargin,
                                        applyFixedEquality ? 8 : 5);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (spreadInside && firstVisible != null) {
                    // Spread-inside centers only interior widgets between their visible
                    // neighbours. The first and last visible widgets are pinned to the chain's
                    // outer targets below, or a lone visible widget is centered between them.
                    int matchCount = chain.matchCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.widgetCount == matchCount;
                    LayoutWidget current = firstVisible;
                    LayoutWidget previousVisible = current;
                    LayoutWidget next;
                    for (; current != null; current = next) {
                        for (next = current.nextChainWidgets[orientation]; next != null && next.visibility == 8;
                                next = next.nextChainWidgets[orientation]) {
                        }
                        if (current != firstVisible && current != lastVisible && next != null) {
                            // next is cleared when it is the last visible widget. The end side
                            // then uses lastVisible's begin and this widget's end, rather than
                            // next's begin and that begin's target.
                            if (next == lastVisible) {
                                next = null;
                            }
                            WidgetAnchor begin = current.anchors[offset];
                            SolverSlot beginSlot = begin.variable;
                            int endIndex = offset + 1;
                            SolverSlot beginTargetSlot = previousVisible.anchors[endIndex].variable;
                            int beginMargin = begin.getMargin();
                            int endMargin = current.anchors[endIndex].getMargin();
                            WidgetAnchor nextBegin;
                            SolverSlot endTargetSlot;
                            SolverSlot endSlot;
                            if (next != null) {
                                nextBegin = next.anchors[offset];
                                endTargetSlot = nextBegin.variable;
                                WidgetAnchor nextTarget = nextBegin.target;
                                endSlot = nextTarget != null ? nextTarget.variable : null;
                            } else {
                                nextBegin = lastVisible.anchors[offset];
                                endTargetSlot = nextBegin != null ? nextBegin.variable : null;
                                endSlot = current.anchors[endIndex].variable;
                            }
                            int totalEndMargin = nextBegin != null ? nextBegin.getMargin() + endMargin : endMargin;
                            int distance = previousVisible.anchors[endIndex].getMargin() + beginMargin;
                            int strength = applyFixedEquality ? 8 : 4;
                            if (beginSlot != null && beginTargetSlot != null && endTargetSlot != null && endSlot != null) {
                                solver.addCentering(beginSlot, beginTargetSlot, distance, 0.5f, endTargetSlot, endSlot,
                                        totalEndMargin, strength);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                    WidgetAnchor begin = firstVisible.anchors[offset];
                    WidgetAnchor firstTarget = first.anchors[offset].target;
                    int endIndex = offset + 1;
                    WidgetAnchor end = lastVisible.anchors[endIndex];
                    WidgetAnchor lastTarget = last.anchors[endIndex].target;
                    if (firstTarget != null) {
                        if (firstVisible != lastVisible) {
                            solver.addEquality(begin.variable, firstTarget.variable, begin.getMargin(), 5);
                        } else if (lastTarget != null) {
                            solver.addCentering(begin.variable, firstTarget.variable, begin.getMargin(), 0.5f,
                                    end.variable, lastTarget.variable, end.getMargin(), 5);
                        }
                    }
                    if (lastTarget != null && firstVisible != lastVisible) {
                        solver.addEquality(end.variable, lastTarget.variable, -end.getMargin(), 5);
                    }
                }
                // Both spread modes finally center the span from the first visible widget to the
                // last visible one between the chain's outer targets at 0.5. When trailing widgets
                // are not visible, the last widget's end target is used instead.
                if ((spread || spreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    WidgetAnchor[] firstAnchors = firstVisible.anchors;
                    WidgetAnchor begin = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    int endIndex = offset + 1;
                    WidgetAnchor end = lastVisible.anchors[endIndex];
                    WidgetAnchor beginTarget = begin.target;
                    SolverSlot beginTargetSlot = beginTarget != null ? beginTarget.variable : null;
                    WidgetAnchor endTarget = end.target;
                    SolverSlot endTargetSlot = endTarget != null ? endTarget.variable : null;
                    if (last != lastVisible) {
                        WidgetAnchor lastTarget = last.anchors[endIndex].target;
                        endTargetSlot = lastTarget != null ? lastTarget.variable : null;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstAnchors[endIndex];
                    }
                    if (beginTargetSlot != null && endTargetSlot != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisible.anchors[endIndex].getMargin();
                        solver.addCentering(begin.variable, beginTargetSlot, beginMargin, 0.5f, endTargetSlot,
                                end.variable, endMargin, 5);
                    }
                }
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // declared RuntimeException return only lets callers write throw sneakyThrow(x) to end a
        // branch; no value is ever returned.
        throw (T) thrown;
    }
}
