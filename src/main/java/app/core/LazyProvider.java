/*
 * Caches the first value produced by a wrapped provider and returns that same object on every
 * later get. It uses double-checked locking on a volatile field, and drops the delegate once a
 * value is stored.
 */
package app.core;

import java.util.Objects;

public final class LazyProvider<T> implements ValueProvider<T> {
	    /**
	     * A sentinel that no delegate result can equal, so a null result is also cached and not
	     * fetched again.
	     */
	    public static final Object UNINITIALIZED = new Object();
	    public volatile Object instance = UNINITIALIZED;
	    public volatile ValueProvider<T> delegate;

	    public LazyProvider(ValueProvider<T> cursorFactory) {
	        this.delegate = cursorFactory;
	    }

	    /**
	     * Avoids stacking wrappers: an argument that is already a LazyProvider comes back
	     * unchanged.
	     */
	    public static <P extends ValueProvider<T>, T> ValueProvider<T> wrapIfNeeded(P delegate) {
	        Objects.requireNonNull(delegate);
	       
	        if (delegate instanceof LazyProvider) {
	            return delegate;
	        } else {
	            return new LazyProvider<>(delegate);
	        }
	    }

	    public static void checkRecursion(Object oldInstance, Object newInstance) {
	        // Passes when nothing was stored yet, or when the stored object is the very same one
	        // by identity.
	        boolean instancesDoNotMatch = oldInstance != UNINITIALIZED && newInstance != oldInstance;
	        
	        if (instancesDoNotMatch) {
	            throw new IllegalStateException(
	                "Scoped provider was invoked recursively returning different results: "
	                + oldInstance + " & " + newInstance + ". "
	                + "This is likely due to a circular dependency."
	            );
	        }
	    }

	    @Override
	    	public final T get() {
	    	    Object result = instance;

	    	    // Double-checked locking on the volatile instance
	    	    if (result == UNINITIALIZED) {
	    	        synchronized (this) {
	    	            result = instance;

	    	            if (result == UNINITIALIZED) {
	    	                // The lock is reentrant, so a delegate that calls get on this thread
	    	                // again can store a value before this call returns.
	    	                result = delegate.get();

	    	                // A recursive call may already have stored a different instance
	    	                checkRecursion(instance, result);

	    	                instance = result;

	    	                // The delegate is no longer needed
	    	                delegate = null;
	    	            }
	    	        }
	    	    }

	    	    return (T) result;
	    	}

}
