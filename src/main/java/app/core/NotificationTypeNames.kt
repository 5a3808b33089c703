package app.core

/*
 * Text forms of the notification's type and button type, which the model keeps as ints (1, 2, ...
 * for the constants, 0 for none): the name written to a parcel and read back, and the label shown
 * by toString.
 */

fun Int.toNotificationTypeName(): String = toString()

fun String?.parseNotificationType(): Int = this?.toIntOrNull() ?: 0

fun Int.toNotificationTypeLabel(): String = if (this == 0) "null" else toString()

fun Int.toButtonTypeName(): String = toString()

fun String?.parseButtonType(): Int = this?.toIntOrNull() ?: 0

fun Int.toButtonTypeLabel(): String = if (this == 0) "null" else toString()
