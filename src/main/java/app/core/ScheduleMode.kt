/*
 * Lists three schedule modes: exact, inexact and automatic.
 */
package app.core

enum class ScheduleMode {
        EXACT,
        INEXACT,
        AUTOMATIC
    }
