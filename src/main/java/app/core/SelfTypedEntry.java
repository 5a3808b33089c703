/*
 * Concrete entry that passes its own type as SelfTypedBase's type parameter and adds nothing.
 */
package app.core;

public final class SelfTypedEntry extends SelfTypedBase<SelfTypedEntry> {
}
