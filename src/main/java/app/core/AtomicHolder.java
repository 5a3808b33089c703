/*
 * Abstract type with no members; its only code is a static initializer.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicHolder {
    static {
        new AtomicReference<>();
    }
}
