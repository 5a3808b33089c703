/*
 * Single-method callback through which a ResultPayload is delivered to its receiver.
 */
package app.core;

public interface ResultCallback {
    void deliver(ResultPayload payload);
}
