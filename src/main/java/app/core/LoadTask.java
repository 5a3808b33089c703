/*
 * Callable that runs LoadWorker.load with its stored key, context, config and mode.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
    public final String key;
    public final Context context;
    public final LoadRequest config;
    public final int mode;

    public LoadTask(String key, Context context, LoadRequest config, int mode) {
        this.key = key;
        this.context = context;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public Object call() {
        try {
            return LoadWorker.load(key, context, config, mode);
        } catch (Throwable t) {
            // Any Throwable, errors included, becomes a LoadResult with code -3 instead of
            // reaching the caller.
            return new LoadWorker.LoadResult(-3);
        }
    }
}
