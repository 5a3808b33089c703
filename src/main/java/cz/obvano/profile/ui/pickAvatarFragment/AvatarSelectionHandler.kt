package cz.obvano.profile.ui.pickAvatarFragment

import cz.obvano.domain.model.Avatar

/** What the avatar list calls with the avatar tapped. */
typealias AvatarSelectionHandler = (Avatar) -> Unit
