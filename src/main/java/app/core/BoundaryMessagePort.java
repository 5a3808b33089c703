/*
 * Holds a WebMessagePortBoundaryInterface that ProxyFactory builds from the given
 * InvocationHandler, and exposes it through a public field.
 */
package app.core;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class BoundaryMessagePort extends MessagePortBase {

    public WebMessagePortBoundaryInterface boundaryInterface;

    public BoundaryMessagePort(InvocationHandler invocationHandler) {
        this.boundaryInterface = ProxyFactory.create(WebMessagePortBoundaryInterface.class, invocationHandler);
    }
}
