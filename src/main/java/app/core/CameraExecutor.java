/*
 * Runs camera tasks on a thread pool that starts with one thread and is later resized to match the
 * number of cameras. Submitting a task and replacing a shut-down pool both take the same lock, so
 * a task is never handed to a pool while it is being swapped. Resizing works on a local reference
 * taken under the lock but is done outside it.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {

    public static final ThreadFactory threadFactory = new CameraThreadFactory();
    /**
     * Guards every read and write of executor.
     */
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public CameraExecutor() {
        ThreadPoolExecutor cameraExecutor =
                new ThreadPoolExecutor(
                        /* corePoolSize= */ 1,
                        /* maximumPoolSize= */ 1,
                        /* keepAliveTime= */ 0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        threadFactory);

        cameraExecutor.setRejectedExecutionHandler(new RejectedTaskHandler());
        this.executor = cameraExecutor;
    }

    /**
     * Builds a fresh single-thread pool if the current one has been shut down, then sets both pool
     * sizes to the camera count, never below one. For example, three cameras raise a one-thread
     * pool to three threads, and an empty camera list leaves it at one.
     */
    public final void updateParallelism(CameraRegistry cameraConfig) {
        // Throws NullPointerException for a null registry before any state changes.
        cameraConfig.getClass();
        ThreadPoolExecutor executor;

        synchronized (lock) {
            if (this.executor.isShutdown()) {
                ThreadPoolExecutor cameraExecutor =
                        new ThreadPoolExecutor(
                                /* corePoolSize= */ 1,
                                /* maximumPoolSize= */ 1,
                                /* keepAliveTime= */ 0L,
                                TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<>(),
                                threadFactory);

                cameraExecutor.setRejectedExecutionHandler(new RejectedTaskHandler());
                this.executor = cameraExecutor;
            }

            executor = this.executor;
        }

        int parallelism = Math.max(1, cameraConfig.getCameras().size());
        // Lowering the core size first when shrinking, and raising the maximum before the core
        // size when growing, keeps core at or below maximum.
        if (parallelism < executor.getCorePoolSize()) {
            executor.setCorePoolSize(parallelism);
        }
        executor.setMaximumPoolSize(parallelism);
        executor.setCorePoolSize(parallelism);
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        synchronized (lock) {
            executor.execute(runnable);
        }
    }

    private static final class CameraThreadFactory implements ThreadFactory {

        public final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Numbers threads from zero in creation order, giving CameraX-core_camera_0, then _1,
            // and so on. Because the factory is static, the count is shared by every pool this
            // class creates.
            String threadName = String.format(Locale.US, "CameraX-core_camera_%d",
                    threadCounter.getAndIncrement());
            thread.setName(threadName);
            return thread;
        }
    }

}
