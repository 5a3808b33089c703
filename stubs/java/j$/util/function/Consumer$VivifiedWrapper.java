// Stands in for j$.util.function.Consumer$VivifiedWrapper of Android's desugared library runtime
// (desugar_jdk_libs): wraps a platform Consumer as the desugared one.
package j$.util.function;

public final class Consumer$VivifiedWrapper<T> implements Consumer<T> {
    public final java.util.function.Consumer<T> wrappedValue;

    private Consumer$VivifiedWrapper(java.util.function.Consumer<T> wrappedValue) {
        this.wrappedValue = wrappedValue;
    }

    public static <T> Consumer<T> convert(java.util.function.Consumer<T> consumer) {
        return consumer == null ? null : new Consumer$VivifiedWrapper<>(consumer);
    }

    @Override
    public void accept(T t) {
        wrappedValue.accept(t);
    }
}
