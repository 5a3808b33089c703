package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.DeviceSlot

/** Slots are the same item when their ids match; a changed name, use or marker redraws the row. */
class DeviceSlotDiffCallback : DiffUtil.ItemCallback<DeviceSlot?>() {
    override fun areItemsTheSame(oldItem: DeviceSlot, newItem: DeviceSlot): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DeviceSlot, newItem: DeviceSlot): Boolean =
        oldItem.name == newItem.name && oldItem.lastUsedOn == newItem.lastUsedOn &&
            oldItem.registeredOn == newItem.registeredOn && oldItem.type == newItem.type &&
            oldItem.thisDevice == newItem.thisDevice
}
