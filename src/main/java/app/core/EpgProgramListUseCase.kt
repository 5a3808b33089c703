package app.core

/** A channel's programmes of a day as strip items (the EPG_PROGRAM_DATE_LIST strip), from [epgRepository]. */
class EpgProgramListUseCase(val epgRepository: StripRepository)
