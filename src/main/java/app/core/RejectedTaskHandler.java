package app.core;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** Logs a task the camera executor refused (it is shut down or full); the task is dropped. */
public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        Log.e("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
