package app.core

/** Builds the messages of the navigation arguments' errors. */
object MessageBuilders {
    /** The class's name followed by message, appended to builder. */
    @JvmStatic
    fun classMessage(type: Class<*>, builder: StringBuilder, message: String): String =
        builder.append(type.name).append(message).toString()
}
