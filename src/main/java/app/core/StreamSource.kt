/*
 * Models the sources a player can be given: a general URL with format, language and audio or codec
 * flags, a subtitle track, an ad item, and a DAI live source keyed by asset key. Being sealed, it
 * lets a when over it be exhaustive. SubtitlesSource writes equals, hashCode and toString by hand,
 * all over the same three fields.
 */
package app.core

sealed interface StreamSource {

    data class GeneralSource(
        val url: String,
        val format: StreamFormat,
        val language: String? = null,
        val isCodecHEVC: Boolean = false,
        val is51Ac3SurroundSound: Boolean = false
    ) :
        StreamSource {

        /** A source of a CRa stream type (1 DASH, 2 HLS, 3 MP4). */
        constructor(url: String, type: Int) : this(url, SlotSource.Stream(url, type, null, false).format)

        /**
         * Prints under the label General rather than the class name, keeping the default field
         * layout.
         */
        override fun toString(): String {
            return "General(url=$url, format=$format, language=$language, isCodecHEVC=$isCodecHEVC, is51Ac3SurroundSound=$is51Ac3SurroundSound)"
        }
    }

    class SubtitlesSource(val url: String, val format: SubtitleFormat, val language: String) : StreamSource {

        /**
         * Each format carries the MIME type for its subtitle text.
         */
        enum class SubtitleFormat(val mimeType: String) {
            VTT("text/vtt"),
            SSA("text/x-ssa");
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubtitlesSource) return false
            return url == other.url && format == other.format && language == other.language
        }

        /**
         * Hashes the same three fields equals compares, so two sources with equal url, format and
         * language hash alike.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (format.hashCode())
            result = 31 * result + (language.hashCode())
            return result
        }

        override fun toString(): String {
            return "Subtitles(url=$url, format=$format, language=$language)"
        }
    }

    /** An ad slot of a live stream, played by the ad player in place of the content. */
    sealed interface Ad : StreamSource {
        data class Item(val url: String) : Ad
    }

    sealed interface DaiSource : StreamSource {
        data class DaiLiveSource(
            val format: StreamFormat,
            val assetKey: String,

            val apiKey: String? = null
        ) : DaiSource {

            /**
             * Prints under Dai.Live and includes apiKey, which may be null.
             */
            override fun toString(): String {
                return "Dai.Live(format=$format, assetKey=$assetKey, apiKey=$apiKey)"
            }
        }
    }
}
