package app.core

/**
 * An event to report: its details and the key-value entries that go with them, in the order added.
 */
class ModalEvents {
    var tracking: ActionEventDetails? = null

    val privacyInfos: MutableList<PrivacyInfo> = mutableListOf()

    fun addPrivacyInfo(info: PrivacyInfo) {
        privacyInfos.add(info)
    }
}
