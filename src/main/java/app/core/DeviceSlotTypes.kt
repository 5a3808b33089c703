package app.core

// A slot's type as DeviceSlot carries it: the position (from 1) of its slotType in
// com.evnorix.ottplayer.cra.model.DeviceType (HashUtils.typeFromString), named as DeviceSlotAdapter picks its icon.
const val DEVICE_TYPE_DESKTOP = 1 // WEB
const val DEVICE_TYPE_ANDROID_NEW = 2 // ANDROID
const val DEVICE_TYPE_IOS = 3 // IOS
const val DEVICE_TYPE_ANDROID_OLD = 4 // WIN_PHONE, shown as a phone
const val DEVICE_TYPE_ANDROID_TV = 5 // TV
const val DEVICE_TYPE_SAMSUNG = 6 // SMART
const val DEVICE_TYPE_CHROME = 7 // SMART_LOW
const val DEVICE_TYPE_CHROMECAST = 8 // STB
