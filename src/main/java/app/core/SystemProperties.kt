package app.core

/**
 * Reads an Int system property, or [defaultValue] when it is not set; a value that is not a
 * number is an error.
 */
fun readIntSystemProperty(propertyName: String, defaultValue: Int): Int {
    val value = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    } ?: return defaultValue
    return value.toIntOrNull()
        ?: error("System property '$propertyName' has unrecognized value '$value'")
}
