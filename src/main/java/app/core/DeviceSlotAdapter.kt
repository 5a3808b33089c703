/*
 * Shows nullable DeviceSlot items as rows with a name, last-use and registration times, and a
 * device-type icon. Each row also has either a delete button or a this-device marker. ListAdapter
 * diffs each submitted list through DeviceSlotDiffCallback. onCreateViewHolder inflates one slot
 * layout for every view type, and onBindViewHolder fills it from the item. Tapping delete hands
 * the bound slot to clickListener.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.DeviceSlot
import cz.obvano.profile.ui.deviceManagementFragment.DeviceSlotSelectedHandler
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent
import java.util.Locale

/**
 * An adapter for displaying a list of Device slots via a [RecyclerView].
 */
class DeviceSlotAdapter(clickListener: DeviceSlotSelectedHandler,) : ListAdapter<DeviceSlot?,
    RecyclerView.ViewHolder>(DeviceSlotDiffCallback()), KoinComponent {

    /**
     * This assignment compiles only because DeviceSlotSelectedHandler is compatible with a
     * function taking a DeviceSlot. Rows call it from their delete buttons.
     */
    val clickListener: (DeviceSlot) -> Unit = clickListener

    /**
     * Created once per adapter with the default locale. It renders both timestamps as
     * day.month.year followed by 24-hour hours:minutes.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Null items report VIEW_TYPE 0 and other items report the item layout id. onCreateViewHolder
     * ignores this code, so both kinds get the same holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            null -> DeviceSlotViewHolder.VIEW_TYPE
            else -> R.layout.item_device_slot
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeviceSlotViewHolder -> {
                // Null entries return before any view is set, so their row is not rebound.
                val deviceSlot = getItem(position) ?: return
                with(holder.binding) {
                    with(deviceSlot) {
                        deviceSlotName.text = name

                        val ctx = root.context
                        deviceSlotLastUsed.text =
                            if (lastUsedOn == null) {
                                ctx.getString(
                                    R.string.device_management_last_used,
                                    ctx.getString(R.string.device_management_unknown)
                                )
                            } else {
                                ctx.getString(
                                    R.string.device_management_last_used,
                                    lastUsedOn?.format(dateFormatter)
                                )
                            }
                        deviceSlotLastUsed.isVisible = this.lastUsedOn != null

                        deviceSlotRegistration.text = ctx.getString(
                            R.string.device_management_registered, registeredOn.format(dateFormatter)
                        )

                        // The delete button and the this-device marker are mutually exclusive, so
                        // the current device is never offered for removal from its own row.
                        deviceSlotDelete.isVisible = !thisDevice
                        deviceSlotThisDevice.isVisible = thisDevice

                        //set drawable
                        val drawableRes = when (type) {
                            DEVICE_TYPE_IOS -> R.drawable.ic_device_iphone_white_24
                            DEVICE_TYPE_ANDROID_NEW -> R.drawable.ic_device_phone_white_24
                            DEVICE_TYPE_DESKTOP -> R.drawable.ic_device_laptop_white_24
                            DEVICE_TYPE_ANDROID_TV -> R.drawable.ic_device_tv_white_24
                            DEVICE_TYPE_ANDROID_OLD -> R.drawable.ic_device_phone_white_24
                            DEVICE_TYPE_CHROME -> R.drawable.ic_device_tv_white_24
                            DEVICE_TYPE_CHROMECAST -> R.drawable.ic_device_tv_white_24
                            DEVICE_TYPE_SAMSUNG -> R.drawable.ic_device_tv_white_24
                            else -> 0
                        }
                        // Device types outside the listed constants give 0, which leaves the name
                        // with no start icon. The end, top and bottom slots are always cleared.
                        deviceSlotName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            drawableRes, 0, 0, 0
                        )

                        //set listeners
                        deviceSlotDelete.setOnClickListener {
                            // Passes the with receiver, which is the DeviceSlot bound at this
                            // time, rather than a position. The handler therefore gets that item
                            // even if the list later changes.
                            clickListener(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val withDataBinding: ItemDeviceSlotBinding = ItemDeviceSlotBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DeviceSlotViewHolder(withDataBinding)
    }

    class DeviceSlotViewHolder(val binding: ItemDeviceSlotBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
