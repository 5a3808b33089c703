package app.core;

import java.util.List;

/** Calls one method on each listener of a list; the Invocation says which. */
public final class ListenerDispatch {
    private ListenerDispatch() {
    }

    public static void dispatch(List<?> listeners, Invocation invocation) {
        for (Object listener : listeners) {
            invocation.invoke(listener);
        }
    }

    public interface Invocation {
        void invoke(Object listener);
    }
}
