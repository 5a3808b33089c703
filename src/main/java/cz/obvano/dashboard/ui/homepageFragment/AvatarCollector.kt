package cz.obvano.dashboard.ui.homepageFragment

import app.core.ImageLoader
import kotlinx.coroutines.flow.FlowCollector

// lambda: avatar update — loads the avatar image into the avatar view
class AvatarCollector(private val fragment: HomepageFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val avatarImage = value
        // The emitted string goes to ImageLoader unchanged, with null as the third argument.
        ImageLoader.load(fragment.binding.avatarIv, avatarImage, null)
    }

}
