/*
 * Downloads a segmented stream into a cache, and removes it again. download loads the manifest
 * through runTask and takes segments from the subclass's getSegments. It sorts them by start time,
 * merges byte-adjacent requests and drops segments already fully cached. The rest go to
 * SegmentTask workers on the executor, which reuse the data sources and buffers of cleanly
 * finished tasks. activeTasks is the shared state: adding tasks and setting cancelled both happen
 * under its lock, so cancel() reaches every task already added and any later add fails with
 * InterruptedException.
 */
package app.core;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import androidx.media3.datasource.DataSpec;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Base class for segmented stream downloaders.
 *
 * @param <M> The type of the manifest object.
 */
public abstract class SegmentDownloader<M extends Manifest<M>> implements Downloader {

    /**
     * Requests the manifest from position 0 with length -1, which this class treats as unknown
     * length. A null uri fails the check.
     */
    public static DataSpec buildDataSpec(Uri uri) {
        Map<String, String> headers = Collections.emptyMap();
        Checks.checkNotNull(uri, "The uri must be set.");
        return new DataSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 1, null);
    }

    public final Executor executor;
    public final DataSource3.DataSourceFactory dataSourceFactory;
    public final Cache cache;
    public final CacheKeyFactory cacheKeyFactory;
    public final ArrayList<AsyncTask2<?, ?>> activeTasks;
    public final long mergeGapMs;
    public final DataSpec dataSpec;
    public final Loadable.ParserFactory<M> parserFactory;
    public final ArrayList<StreamKey> streamKeys;
    public volatile boolean cancelled;

    /**
     * Creates a new instance.
     *
     * @param manifestUri       The media item whose configuration holds the manifest uri and the stream keys.
     * @param parserFactory     A factory for creating parsers for the manifest files.
     * @param dataSourceFactory A factory for the data sources used when downloading the data.
     * @param executor          An {@link Executor} on which the download tasks are run.
     */
    public SegmentDownloader(
            androidx.media3.common.j manifestUri, Loadable.ParserFactory<M> parserFactory,
            DataSource3.DataSourceFactory dataSourceFactory, Executor executor) {
        // The manifest uri comes from field c of the item's d object, and the stream keys are
        // copied from its g list; d must be non-null.
        this.dataSpec = buildDataSpec(Objects.requireNonNull(manifestUri.d).c);
        this.parserFactory = parserFactory;
        this.streamKeys = new ArrayList<>(Objects.requireNonNull(manifestUri.d).g);
        this.dataSourceFactory = dataSourceFactory;
        this.executor = executor;
        // The factory must carry a cache, because cached-byte checks and removals all go through
        // it.
        this.cache = Objects.requireNonNull(dataSourceFactory.cache);
        this.cacheKeyFactory = dataSourceFactory.cacheKeyFactory;
        this.activeTasks = new ArrayList<>();
        // Compared with segment start times in microseconds when segments are merged.
        this.mergeGapMs = SortUtils.msToUs(20000L);
    }

    /**
     * Implemented per stream format. download passes false for allowIncompleteList, and remove
     * passes true.
     */
    public abstract ArrayList getSegments(
            DataSource3 dataSource, Manifest manifest, boolean allowIncompleteList)
            throws IOException, InterruptedException;

    /**
     * Merges segments whose DataSpecs have adjacent positions in the same resource into a single
     * segment.
     */
    public static void mergeAdjacentSegments(
            List<TimedSegment> segments, CacheKeyFactory cacheKeyFactory, long mergeGapMs) {
        // Compacts the list in place. The map stores, for each cache key, the output index of the
        // last entry kept for that key. nextOutputIndex never passes i, so writes only touch slots
        // already read. The list must be sorted by start time, which download does before calling.
        HashMap<String, Integer> mergedSegmentIndexes = new HashMap<>();
        int nextOutputIndex = 0;
        for (int i = 0; i < segments.size(); i++) {
            TimedSegment segment = segments.get(i);
            String id = cacheKeyFactory.buildCacheKey(segment.dataSpec);

            Integer mergedIndex = mergedSegmentIndexes.get(id);
            TimedSegment mergedSegment = null;
            if (mergedIndex != null) {
                mergedSegment = segments.get(mergedIndex);
            }

            // A segment starts a new entry when no earlier entry shares its key, when it begins
            // more than mergeGapMs after that entry's start, or when its bytes do not directly
            // follow.
            if (mergedSegment == null
                    || segment.startTimeUs > mergedSegment.startTimeUs + mergeGapMs
                    || !canAdjacentSegmentBeMerged(mergedSegment.dataSpec, segment.dataSpec)) {
                mergedSegmentIndexes.put(id, nextOutputIndex);
                segments.set(nextOutputIndex++, segment);
            } else {
                // The merged length stays -1 if the new segment's length is unknown. Example: an
                // entry at position 0 with length 100 and a segment at position 100 with length 50
                // become one request of length 150 from 0, keeping the earlier start time.
                long mergedLength =
                        segment.dataSpec.length == -1L
                                ? -1L
                                : segment.dataSpec.length + mergedSegment.dataSpec.length;
                DataSpec mergedDataSpec = mergedSegment.dataSpec.subrange(0L, mergedLength);
                segments.set(mergedIndex, new TimedSegment(mergedSegment.startTimeUs, mergedDataSpec));
            }
        }
        // Removes the leftover slots past the last kept entry.
        SortUtils.removeRange(nextOutputIndex, segments.size(), segments);
    }

    /**
     * Returns whether two adjacent segments can be merged into a single request. The segments must
     * have consecutive positions in the same resource and equal request properties.
     *
     * @param first  The first {@link DataSpec}.
     * @param second The second {@link DataSpec}.
     */
    private static boolean canAdjacentSegmentBeMerged(DataSpec first, DataSpec second) {
        // The first length must be known, or its end position could not be compared.
        return first.uri.equals(second.uri)
                && first.length != -1L
                && (first.position + first.length == second.position)
                && SortUtils.areEqual(first.key, second.key)
                && first.flags == second.flags
                && first.httpMethod == second.httpMethod
                && first.httpRequestHeaders.equals(second.httpRequestHeaders);
    }

    // Downloader implementation.

    @Override
    public final void download(ProgressListener listener) throws IOException, InterruptedException {
        ArrayDeque<TimedSegment> pendingSegments = new ArrayDeque<>();
        ArrayDeque<SegmentTask> recycledTasks = new ArrayDeque<>();
        try {
            // Get the manifest and all of the segments.
            DataSource3 manifestDataSource = dataSourceFactory.createDataSource();
            // Passing false runs the manifest load on the executor and retries it if it is
            // preempted.
            Manifest manifest = (Manifest) runTask(new ManifestLoadTask(this, manifestDataSource, dataSpec), false);
            // Non-empty stream keys restrict the manifest to the selected streams before segments
            // are listed.
            if (!streamKeys.isEmpty()) {
                manifest = (Manifest) manifest.filter(streamKeys);
            }
            List<TimedSegment> segments = getSegments(manifestDataSource, manifest, false);
            Collections.sort(segments);
            mergeAdjacentSegments(segments, cacheKeyFactory, mergeGapMs);

            // Scan the segments, removing any that are fully downloaded.
            int totalSegments = segments.size();
            long contentLength = 0;
            long bytesDownloaded = 0;
            int segmentsDownloaded = 0;
            // Walks backwards so that remove(i) does not shift entries not yet visited.
            for (int i = segments.size() - 1; i >= 0; i--) {
                TimedSegment segment = segments.get(i);
                DataSpec dataSpec = segment.dataSpec;
                String cacheKey = cacheKeyFactory.buildCacheKey(dataSpec);
                long length = dataSpec.length;
                // An unknown length is taken from the cached resource length minus the start
                // position, when the cache records one.
                if (length == -1L) {
                    long resourceLength = ClassNameUtils.getContentLength(cache.getContentMetadata(cacheKey));
                    if (resourceLength != -1L) {
                        length = resourceLength - dataSpec.position;
                    }
                }
                // Partly cached bytes still count. Example: a length of 1000 with 1000 cached
                // removes the segment and counts it as done, while 400 cached keeps it pending and
                // adds 400 to bytesDownloaded.
                long segmentLength = cache.getCachedBytes(dataSpec.position, length, cacheKey);
                bytesDownloaded += segmentLength;
                if (length != -1L) {
                    if (length == segmentLength) {
                        // This segment is fully downloaded.
                        segmentsDownloaded++;
                        segments.remove(i);
                    }
                    // Once any length stays unknown, contentLength becomes -1 and is never added
                    // to again, so progress falls back to segment counts.
                    if (contentLength != -1L) {
                        contentLength += length;
                    }
                } else {
                    contentLength = -1L;
                }
            }

            DownloadProgress downloadProgress =
                    listener == null
                            ? null
                            : new DownloadProgress(listener, contentLength, totalSegments, bytesDownloaded, segmentsDownloaded);

            // Download the segments.
            pendingSegments.addAll(segments);
            while (!cancelled && !pendingSegments.isEmpty()) {
                DataSource3 dataSource;
                byte[] temporaryBuffer;
                // Reuses the data source and buffer of a task that finished cleanly, and creates
                // new ones otherwise.
                if (!recycledTasks.isEmpty()) {
                    SegmentTask recycledTask = recycledTasks.removeFirst();
                    dataSource = recycledTask.dataSource;
                    temporaryBuffer = recycledTask.buffer;
                } else {
                    dataSource = dataSourceFactory.createDataSource();
                    temporaryBuffer = new byte[131072];
                }
                TimedSegment pendingSegment = pendingSegments.removeFirst();
                AsyncTask2 segmentTask = new SegmentTask(pendingSegment, dataSource, downloadProgress, temporaryBuffer);
                // Checked under the lock that cancel() takes, so no task is added after cancel()
                // has swept the list.
                synchronized (activeTasks) {
                    if (cancelled) {
                        throw new InterruptedException();
                    }
                    activeTasks.add(segmentTask);
                }
                executor.execute(segmentTask);

                // While segments remain queued, only finished tasks are collected. Once the queue
                // is empty, get() waits on every active task.
                for (int i = activeTasks.size() - 1; i >= 0; i--) {
                    SegmentTask activeTask = (SegmentTask) activeTasks.get(i);
                    if (pendingSegments.isEmpty() || activeTask.isDone()) {
                        try {
                            activeTask.get();
                            removeTask(i);
                            recycledTasks.addLast(activeTask); // Only recycle the task if there was no exception.
                        } catch (ExecutionException e) {
                            Throwable cause = Objects.requireNonNull(e.getCause());
                            // A preempted segment goes back to the front of the queue, and its
                            // task's resources are reused. Any other failure ends the download,
                            // and an IOException is rethrown as is.
                            if (cause instanceof TaskPreemptedException) {
                                // Put the segment back so that it is downloaded again.
                                pendingSegments.addFirst(activeTask.segment);
                                removeTask(i);
                                recycledTasks.addLast(activeTask);
                            } else {
                                if (cause instanceof IOException) {
                                    throw (IOException) cause;
                                }
                                throw sneakyThrow(cause);
                            }
                        }
                    }
                }
                // Waits for the new task's started signal before taking the next segment.
                segmentTask.started.block();
            }
        } finally { // Cancel all the running tasks, also when the download failed.
            // Runs on success, failure and cancellation alike: it cancels every remaining task,
            // then waits for each one before unregistering it.
            for (int i = 0; i < activeTasks.size(); i++) {
                activeTasks.get(i).cancel(true);
            }
            // Wait until the canceled tasks are finished.
            for (int i = activeTasks.size() - 1; i >= 0; i--) {
                activeTasks.get(i).blockUntilFinished();
                removeTask(i);
            }
        }
    }

    // Internal tasks.

    public final <T> T runTask(AsyncTask2<T, ?> task, boolean removeOnFinish) throws IOException, InterruptedException {
        // When removeOnFinish is true, the task runs once on the calling thread and is never added
        // to activeTasks, so cancel() cannot reach it.
        if (removeOnFinish) {
            // Run the task in the current thread.
            task.run();
            try {
                return task.get();
            } catch (ExecutionException e) {
                Throwable cause = Objects.requireNonNull(e.getCause());
                if (cause instanceof IOException) {
                    throw (IOException) cause;
                }
                int sdkInt = SortUtils.SDK_INT;
                // A failure that is not an IOException rethrows the ExecutionException itself,
                // unchecked.
                throw sneakyThrow(e);
            }
        }
        // Otherwise the task is registered, run on the executor and awaited, and a preempted task
        // goes round the loop again. Once cancelled is set, the loop ends with
        // InterruptedException.
        while (!cancelled) {
            synchronized (activeTasks) {
                if (cancelled) {
                    throw new InterruptedException();
                }
                activeTasks.add(task);
            }
            // Run the task in a worker thread and wait for its completion.
            executor.execute(task);
            try {
                return task.get();
            } catch (ExecutionException e) {
                Throwable cause = Objects.requireNonNull(e.getCause());
                if (!(cause instanceof TaskPreemptedException)) {
                    if (cause instanceof IOException) {
                        throw (IOException) cause;
                    }
                    int sdkInt = SortUtils.SDK_INT;
                    throw sneakyThrow(e);
                }
                // The task was preempted; run it again.
            } finally {
                // Waits for the task to finish and unregisters it, whatever the outcome.
                task.blockUntilFinished();
                synchronized (activeTasks) {
                    activeTasks.remove(task);
                }
            }
        }
        throw new InterruptedException();
    }

    @Override
    public final void cancel() {
        synchronized (activeTasks) {
            // Set under the activeTasks lock, to pair with the checks made when tasks are added.
            cancelled = true;
            for (int i = 0; i < activeTasks.size(); i++) {
                activeTasks.get(i).cancel(true);
            }
        }
    }

    /**
     * Callers pass indexes taken from their own backward scans of activeTasks.
     */
    public final void removeTask(int taskIndex) {
        synchronized (activeTasks) {
            activeTasks.remove(taskIndex);
        }
    }

    @Override
    public final void remove() {
        // The manifest loads on the calling thread, and incomplete segment lists are accepted so
        // that every segment it lists can be deleted.
        DataSource3 dataSource = dataSourceFactory.createDataSourceWithFlags(null, 1, -1000);
        try {
            Manifest manifest = (Manifest) runTask(new ManifestLoadTask(this, dataSource, dataSpec), true);
            List<TimedSegment> segments = getSegments(dataSource, manifest, true);
            for (int i = 0; i < segments.size(); i++) {
                DataSpec dataSpec = segments.get(i).dataSpec;
                String key = cacheKeyFactory.buildCacheKey(dataSpec);
                cache.removeResource(key);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status so that callers can still see the interruption.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // Failures while removing the segments are ignored.
        } finally {
            // Always attempt to remove the manifest.
            String key = cacheKeyFactory.buildCacheKey(dataSpec);
            cache.removeResource(key);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked throwable passes through undeclared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    // Internal classes.

    /**
     * Downloads a media segment.
     */
    public static final class SegmentTask extends AsyncTask2 {

        public final TimedSegment segment;
        public final DataSource3 dataSource;
        public final ChunkReader chunkReader;
        public final DownloadProgress progress;
        public final byte[] buffer;

        /**
         * Keeps the data source and buffer so that download can hand them to a later task after
         * this one completes cleanly.
         */
        public SegmentTask(TimedSegment segment, DataSource3 dataSource, DownloadProgress progress, byte[] buffer) {
            this.segment = segment;
            this.dataSource = dataSource;
            this.progress = progress;
            this.buffer = buffer;
            chunkReader = new ChunkReader(dataSource, segment.dataSpec, buffer, progress);
        }

        @Override
        public final void cancelReader() {
            // Cancellation goes only through the ChunkReader's isCanceled flag.
            chunkReader.isCanceled = true;
        }

        @Override
        public final Object doWork() {
            // After the whole segment is read, it counts as done and progress is reported. Byte
            // counts arrive separately through DownloadProgress.onProgress.
            chunkReader.read();
            if (progress != null) {
                progress.segmentsDone++;
                ((DownloadRunner.Task) progress.listener).onProgress(
                        progress.contentLength, progress.bytesDownloaded, progress.getPercentDownloaded());
            }
            return null;
        }
    }

    /**
     * Tracks the progress of the download.
     */
    public static final class DownloadProgress implements ChunkReader.ChunkProgressListener {

        public final ProgressListener listener;
        public final long contentLength;
        public final int segmentCount;
        public long bytesDownloaded;
        public int segmentsDone;

        public DownloadProgress(ProgressListener listener,
                                long contentLength, int segmentCount, long bytesDownloaded, int segmentsDone) {
            this.listener = listener;
            this.contentLength = contentLength;
            this.segmentCount = segmentCount;
            this.bytesDownloaded = bytesDownloaded;
            this.segmentsDone = segmentsDone;
        }

        @Override
        public final void onProgress(long requestLength, long bytesLoaded, long newBytes) {
            // newBytes is a delta, added to a total that started from the bytes already cached.
            bytesDownloaded += newBytes;
            ((DownloadRunner.Task) listener).onProgress(contentLength, bytesDownloaded, getPercentDownloaded());
        }

        public final float getPercentDownloaded() {
            // Example: 250 of 1000 bytes gives 25.0. With an unknown or zero length, 3 of 12
            // segments gives 25.0, and with neither available the result is -1.
            if (contentLength != -1L && contentLength != 0) {
                return (bytesDownloaded * 100f) / contentLength;
            } else if (segmentCount != 0) {
                return (segmentsDone * 100f) / segmentCount;
            } // Neither content length nor segment count available.
            return -1.0F;
        }

    }

    /**
     * Identifies a media segment and the {@link DataSpec} used to request it.
     */
    public static final class TimedSegment implements Comparable<TimedSegment> {

        /**
         * The start time of the segment.
         */
        public final long startTimeUs;

        /**
         * The data defining the segment.
         */
        public final DataSpec dataSpec;

        public TimedSegment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }

        @Override
        public final int compareTo(TimedSegment other) {
            long otherStartTimeUs = other.startTimeUs;
            int sdkInt = SortUtils.SDK_INT;
            // Orders by ascending start time; download sorts with this before merging.
            return startTimeUs < otherStartTimeUs ? -1 : startTimeUs == otherStartTimeUs ? 0 : 1;
        }

    }
}
