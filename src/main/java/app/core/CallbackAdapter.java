/*
 * Packs several unrelated callback interfaces into one class that holds a kind code and two
 * untyped operands. Only attachCompleter and invoke read kind. onFileReady, call and accept cast
 * first and second straight to the types they need, so whoever constructs an instance must supply
 * operands that match the interface it is registered as, or the callback fails with
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, FileWatcher.Listener, ReadTask.Action,
		EventDispatcher.Event, FileConsumer.Action {

	public final int kind;

	public final Object first;
	public final Object second;

	public CallbackAdapter(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onFileReady(File file) {
		FileLoader.Slave slave = (FileLoader.Slave) first;
		FileEntry data = (FileEntry) second;
		Intrinsics.checkNotNullParameter(slave, "$slave");
		Intrinsics.checkNotNullParameter(file, "file");
		// Both fields are set before onReady runs, so the callback can read them; without a
		// callback they are just stored.
		slave.entry = data;
		slave.file = file;
		Runnable onReady = slave.onReady;
		if (onReady != null) {
			onReady.run();
		}
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		switch (kind) {
			case 0:
				CameraXInitializer initializer = (CameraXInitializer) first;
				Context context = (Context) second;

				Executor executor = initializer.executor;
				// Taken before queuing, so any wait on the executor comes after this timestamp.
				final long retrievalStartTime = SystemClock.elapsedRealtime();

				executor.execute(new InitInternalTask(initializer, context, executor, completer, retrievalStartTime));

				return "CameraX initInternal";

			default:
				SurfaceRequest surfaceRequest = (SurfaceRequest) first;
				AtomicReference surfaceReference = (AtomicReference) second;

				final int SURFACE_RECREATION_ERROR_CODE = SurfaceRequest.m;
				// Throws NullPointerException on a null request before the completer is stored.
				surfaceRequest.getClass();

				surfaceReference.set(completer);
				final String logString = "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";

				return logString;
		}
	}

	@Override
	public Object call() {
		try {
			ByteReader reader = (ByteReader) first;
			byte[] iv = (byte[]) second;
			return reader.reader.read(iv);
		} catch (Throwable throwable) {
			// Rethrows the original throwable, checked or not, without wrapping it. sneakyThrow
			// never returns; the throw keyword only satisfies the compiler.
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void invoke(Object p1) {
		switch (kind) {
			case 2:
				((Callback) p1).onStarted();
				break;
			case 3:
				((Callback) p1).onStopped();
				break;
			default:
				((Callback) p1).onReset();
				break;
		}
	}

	@Override
	public void accept(Object value) {
		FileProcessor.handleResult((FileProcessor) first, (File) second, (FileResult) value);
	}

	// Rethrows any throwable from the read without declaring checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
