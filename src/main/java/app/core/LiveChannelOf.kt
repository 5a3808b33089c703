package app.core

import cz.obvano.domain.model.LiveChannel as Channel

/**
 * A live channel as the filter setup builds it from a channel strip item: [logoFull] is the colour
 * logo, [logoWhiteTransparent] the white one shown while selected, [isActive] whether it is selected.
 */
fun LiveChannel(
    id2: String,
    playId: String,
    name2: String,
    logoFull: String,
    logoWhiteTransparent: String?,
    isActive: Boolean,
): Channel = Channel(id = id2, name = name2, playId = playId, logo = logoFull, logoWhite = logoWhiteTransparent, selected = isActive)
