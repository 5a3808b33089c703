package app.core

/**
 * The TV programme sheet of a channel: the same request as ProceedToTvProgram (channelId, channels,
 * playSource); nav_bottom_navigation declares proceed_to_tv_program globally.
 */
typealias ActionToTvProgram = ProceedToTvProgram
