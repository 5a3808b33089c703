/*
 * Loads the device slots into the view model, with the loading flag set around the fetch. It lists
 * the slot marked as this device first, then orders the rest by lastUsedOn, newest first, and
 * emits the sorted list.
 */
package app.core

import cz.obvano.domain.model.DeviceSlot
import java.util.Comparator

internal suspend fun DeviceManagementViewModel.getAllSlots() {
        loadingState.setValue(true)
        val result = slotsRepository.fetch()
        if (result.status is ApiResult.ApiResultSuccess) {
            // A successful result with null data becomes an empty list, so an empty list is still
            // emitted.
            val list = result.data as List<DeviceSlot>? ?: emptyList()
            val list1 = list.sortedWith(FallbackSlotComparator(DeviceSlotPriorityComparator()))
            eventFlow.emit(list1)
        }
        loadingState.setValue(false)
    }

class DeviceSlotPriorityComparator : Comparator<DeviceSlot> {
    override fun compare(deviceSlot: DeviceSlot, deviceSlot2: DeviceSlot): Int {
        // The arguments are swapped, so true sorts before false and the current device comes
        // first.
        return compareValues(deviceSlot2.thisDevice, deviceSlot.thisDevice)
    }
}

class FallbackSlotComparator(private val primary: Comparator<DeviceSlot>) : Comparator<DeviceSlot> {

    override fun compare(deviceSlot: DeviceSlot, deviceSlot2: DeviceSlot): Int {
        val retval: Int = primary.compare(deviceSlot, deviceSlot2)
        // The swapped arguments also apply here, so on a tie the slot used most recently comes
        // first.
        return if (retval == 0) compareValues(deviceSlot2.lastUsedOn, deviceSlot.lastUsedOn) else retval
    }

}
