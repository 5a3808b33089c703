package app.core

class ContentSource2(
    val url: String?,
    val durationMs: Long,
    metadata: ContentBuffer
) : ContentBody() {

    /**
     * Returns the constructor value unchanged.
     */
    override val durationMsProvider: Long      get() = durationMs

    // A value that cannot be parsed yields no content type.
    override val contentTypeProvider: ContentType?
        get() = try {
            // A null url yields no content type; the url is parsed again on every read.
            url?.let { ContentType.parse(it) }
        } catch (e: IllegalArgumentException) {
            null
        }

    override val metadataProvider: ContentData = metadata
}
