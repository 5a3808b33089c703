// Stands in for j$.util.Iterator$_CC of Android's desugared library runtime (desugar_jdk_libs):
// the default method bodies of j$.util.Iterator.
package j$.util;

import j$.util.function.Consumer;

import java.util.Objects;

public final class Iterator$_CC {
    private Iterator$_CC() {
    }

    /**
     * Hands every remaining element to the action, in order.
     */
    public static <E> void $default$forEachRemaining(java.util.Iterator<E> iterator, Consumer<? super E> action) {
        Objects.requireNonNull(action);
        while (iterator.hasNext()) {
            action.accept(iterator.next());
        }
    }
}
