package app.core

import kotlinx.coroutines.flow.Flow

/** The unread notification count as [UserRepository] reloads it. */
class SettingsStore(private val stripRepository: StripRepository) {
    fun observe(params: Unit): Flow<Int> = stripRepository.notificationCount
}
