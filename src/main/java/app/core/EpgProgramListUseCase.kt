package app.core

import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import java.time.LocalDate

/** A channel's programme of one day as the items of a programme strip (EPG_PROGRAM_DATE_LIST). */
class EpgProgramListUseCase(val epgRepository: EpgRepository)

/** The programme guide's data (epg.program.strip.list). */
interface EpgRepository {
    suspend fun getPrograms(channelId: String, date: LocalDate, strip: Strip): ApiResponse<List<StripItem>>
}
