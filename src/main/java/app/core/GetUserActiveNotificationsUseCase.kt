package app.core

import cz.obvano.domain.model.DeviceSlot

/**
 * The account's player slots; the splash asks for the notification permission only when one exists.
 */
class GetUserActiveNotificationsUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<List<DeviceSlot>>>() {
    override suspend fun doWork(params: Unit): ApiResponse<List<DeviceSlot>> = source.getAllSlots()
}
