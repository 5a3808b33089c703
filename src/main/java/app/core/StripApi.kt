/*
 * Declares the strip and EPG calls, each returning its response type directly. Several calls take
 * an onAction callback, and getScheduledItems takes an item, a config and a callback.
 */
package app.core

interface StripApi {
    fun getProgramDetail(): ProgramDetailResponse

    fun getChannelCount(onAction: () -> Unit): ChannelCountResponse

    fun getChannelInfo(onAction: (Any?) -> Unit): ChannelDetailResponse

    fun getChannelGroups(): EpgChannelGroupsResponse

    fun getStreamUrls(onAction: (Any?) -> Unit): StreamUrlsResponse

    fun getChannelList(onAction: () -> Unit): ChannelListStateResponse

    fun getEpgList(onAction: () -> Unit): EpgResponse

    fun getScheduledItems(
        item: ScheduleItem,
        config: ScheduleSource.Config,
        callback: ScheduleCallback
    ): NextTwoResponse
}
