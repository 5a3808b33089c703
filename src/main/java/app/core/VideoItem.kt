package app.core

/**
 * A list item that stands for a video (the reflection model's declaration containers test for it by
 * type). It declares nothing its users call.
 */
abstract class VideoItem : ListItem()
