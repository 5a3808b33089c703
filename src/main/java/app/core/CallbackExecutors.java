/*
 * Builds one shared executor for callbacks when the class loads. It is a pool fixed at a single
 * thread named "CallbackExecutor" with an unbounded queue, so submitted tasks run one after
 * another in submission order.
 */
package app.core;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.common.zzh;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallbackExecutors {
    public static final ExecutorService CALLBACK_EXECUTOR;

    static {
        zzh.zza();
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("CallbackExecutor");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), namedThreadFactory);
        // Because the core thread may time out after 60 idle seconds, the pool holds no thread
        // while idle and starts a new one on the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool or
        // change its timeout through this field.
        CALLBACK_EXECUTOR = Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
