package app.core

object TypeUtils {
    /**
     * Uses equals, so any value equal to DEFAULT counts.
     */
    fun isDefaultValue(value: DefaultValue): Boolean = value == DefaultValue.DEFAULT
}
