package app.core;

/** {@link UnsafeMemory} under the name UnsafeMemoryAccessor uses (its static members are reached through this name). */
public final class UnsafeBytes extends UnsafeMemory {
    private UnsafeBytes() {
    }
}
