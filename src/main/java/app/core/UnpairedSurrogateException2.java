/*
 * Reports an unpaired surrogate; arguments 3 and 10 give "Unpaired surrogate at index 3 of 10".
 */
package app.core;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int i, int i2) {
        super(StringUtils.concat("Unpaired surrogate at index ", i, " of ", i2));
    }
}
