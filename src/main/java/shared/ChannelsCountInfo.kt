package shared

/** What the channels strip reports when its items change: how many there are and the first one's color. */
data class ChannelsCountInfo(val count: Int, val color: String?)
