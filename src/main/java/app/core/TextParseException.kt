package app.core

import java.time.format.DateTimeParseException

/**
 * Text that cannot be parsed to a date-time value: java.time's parse exception, the error
 * placed at the start of [parsedData].
 */
class TextParseException(message: String, parsedData: CharSequence) :
    DateTimeParseException(message, parsedData, 0)
