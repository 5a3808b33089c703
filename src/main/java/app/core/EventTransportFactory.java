/*
 * Process-wide factory for event transports. initialize creates a ComponentHolder once per
 * process, and getInstance pulls the factory from that holder. createTransport builds
 * TransportInstance objects that carry the chosen encodings, a "cct" send context and a reference
 * back to this factory. initialize must run before getInstance, which otherwise throws
 * IllegalStateException.
 */
package app.core;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class EventTransportFactory implements EventTransport {
    /**
     * volatile so that the double-checked locking in initialize makes the holder visible to
     * threads that read it without the lock.
     */
    public static volatile ComponentHolder factoryHolder;
    public final EventStore eventStore;
    public final Uploader uploader;
    public final Clock uptimeClock;
    public final Clock wallClock;

    public EventTransportFactory(Clock wallClock, Clock uptimeClock, EventStore eventStore, Uploader uploader, WorkInitializer workScheduler) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.uploader = uploader;
        // The init task is only handed to the scheduler's executor; the constructor returns
        // without waiting for it.
        workScheduler.executor.execute(new InitTask(workScheduler, 9));
    }

    public static EventTransportFactory getInstance() {
        ComponentHolder componentHolder = factoryHolder;
        if (componentHolder != null) {
            // Each call asks the holder's transportFactory provider for the factory.
            return (EventTransportFactory) componentHolder.transportFactory.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context applicationContext) {
        // Double-checked: the lock is taken only while the holder is unset, and the second check
        // stops two racing callers from both creating one. Later calls do nothing, even with a
        // different context.
        if (factoryHolder == null) {
            synchronized (EventTransportFactory.class) {
                if (factoryHolder == null) {
                    // getClass() serves as a null check: a null context throws
                    // NullPointerException here, before any holder is made.
                    applicationContext.getClass();
                    factoryHolder = new ComponentHolder(applicationContext);
                }
            }
        }
    }

    public final TransportInstance createTransport(TransportTarget target) {
        Set set;
        // Encoded targets offer every encoding in SUPPORTED_ENCODINGS as a read-only view; any
        // other target gets only "proto".
        if (target instanceof EncodedTarget) {
            target.getClass();
            set = Collections.unmodifiableSet(TransportTarget.SUPPORTED_ENCODINGS);
        } else {
            set = Collections.singleton(new PayloadEncoding("proto"));
        }
        SendContext.Builder builder = SendContexts.builder();
        target.getClass();
        // The backend name is fixed to "cct" for every target; only the extras come from the
        // target.
        builder.setBackendName("cct");
        builder.extras = target.getExtras();
        return new TransportInstance(set, builder.build(), this);
    }
}
