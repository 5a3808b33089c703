package app.core;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;

/** Makes a proxy of a WebView support-library boundary interface around an invocation handler. */
public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static <T> T create(Class<T> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }

    public static <T> T createInterface(Class<T> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }
}
