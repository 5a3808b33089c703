package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Holds the given ExecutorService, typed as a plain Executor, next to its own ClassMethodMap of
 * tasks, which starts empty.
 */
public final class TaskExecutor {

    public final ClassMethodMap tasks = new ClassMethodMap<>();

    public final Executor executor;

    public TaskExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }
}
