package app.core

import kotlinx.coroutines.channels.Channel

/**
 * A channel handed on under another owner: [delegate] is the channel itself, which the cancel handler
 * closes and drains.
 */
class ChannelWrapper<T>(val delegate: Channel<T>)
