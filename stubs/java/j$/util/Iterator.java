// Stands in for j$.util.Iterator of Android's desugared library runtime (desugar_jdk_libs), which no
// served artifact contains: an Iterator whose forEachRemaining takes the desugared Consumer.
package j$.util;

import j$.util.function.Consumer;

public interface Iterator<E> extends java.util.Iterator<E> {
    void forEachRemaining(Consumer<? super E> action);
}
