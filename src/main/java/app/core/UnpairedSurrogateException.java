/*
 * Rejects a lone UTF-16 surrogate, with a message giving its index and the total size.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(StringUtils.concat("Unpaired surrogate at index ", index, " of ", size));
    }
}
