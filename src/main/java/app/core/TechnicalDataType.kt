package app.core

/**
 * The kind of a strip the app fills itself, as the backend names it in technicalDataSource.type.
 */
enum class TechnicalDataType(val beValue: String) {
    DOWNLOAD("DOWNLOAD"),
    WATCHLIST("WATCHLIST"),
    CONTINUE_WATCHING("CONTINUE_WATCHING"),
    EPG_PROGRAM_DATE_LIST("EPG_PROGRAM_DATE_LIST"),
}
