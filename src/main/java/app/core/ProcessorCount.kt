/*
 * Captures the processor count once, when this object first initializes.
 */
package app.core

public object ProcessorCount {

    @JvmField
    public val AVAILABLE_PROCESSORS: Int = Runtime.getRuntime().availableProcessors()
}
