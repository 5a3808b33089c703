package shared

/** What the channels strip reports when its items change: how many there are and the first one's color. */
typealias ChannelsCountInfo = app.core.StripLoadResult
