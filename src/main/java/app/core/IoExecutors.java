/*
 * Declares the option key for the Executor used for I/O work.
 */
package app.core;

import java.util.concurrent.Executor;

public interface IoExecutors extends ConfigBase {
    OptionKey ioExecutor = ConfigOptions.AttributeKey.create(Executor.class, "camerax.core.io.ioExecutor");
}
