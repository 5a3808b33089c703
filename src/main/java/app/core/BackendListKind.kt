/*
 * Pairs each list kind with its backend identifier string, kept in beValue.
 */
package app.core

enum class BackendListKind(val beValue: String) {
    GENRE_LIST("vdm.frontend.genre.list"),
    CHANNEL_LIST("epg.channel.list");

    companion object {}
}
