package app.core

import cz.obvano.domain.model.DeviceSlot

/**
 * The device slots registered to the account (user.device.slot.list).
 */
class GetAllSlotsUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<List<DeviceSlot>>>() {
    override suspend fun doWork(params: Unit): ApiResponse<List<DeviceSlot>> = source.getAllSlots()
}
