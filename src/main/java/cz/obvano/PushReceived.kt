package cz.obvano

import coil.ImageLoader

/**
 * What FirebaseMessagingService tells its image loader (Coil's, [ImageLoader]) when a push names a video (vdmId).
 * Nothing in the tree says more: Coil keeps its images by URL, nothing there is kept by a vdmId, and no class in the
 * tree has a member for a received push. So the call hands nothing on and changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageLoader.onPushReceived(vdmId: String) {
}
