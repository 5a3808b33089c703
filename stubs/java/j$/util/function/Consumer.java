// Stands in for j$.util.function.Consumer of Android's desugared library runtime (desugar_jdk_libs):
// the desugared twin of java.util.function.Consumer.
package j$.util.function;

public interface Consumer<T> {
    void accept(T t);
}
