/*
 * Reads and writes VideoDetailParentParentResponse as a JSON object through Moshi, with one
 * delegate adapter for the video and one for the title. fromJson accepts keys in any order. It
 * requires video to be present and non-null, and leaves title null when it is absent or JSON null.
 * toJson writes both names in that order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoDetailParentParentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoDetailParentParentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video", "title")

  private val videoAdapter: JsonAdapter<VideoDetailResponse> =
      moshi.adapter(VideoDetailResponse::class.java, emptySet(), "video")

  private val titleAdapter: JsonAdapter<ShowDetailResponse> =
      moshi.adapter(ShowDetailResponse::class.java, emptySet(), "title")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("VideoDetailParentParentResponse").append(')') 
  }

  override fun fromJson(reader: JsonReader): VideoDetailParentParentResponse {
    var video: VideoDetailResponse? = null
    var title: ShowDetailResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> video = videoAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("video", "video", reader)
        // Unlike video, there is no null check here, which matches the nullable title property.
        1 -> title = titleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"video": {...}} with no title yields an object whose title is null, while
    // {"title": {...}} alone throws missingProperty for video.
    return VideoDetailParentParentResponse(
        video = video ?: throw Util.missingProperty("video", "video", reader),
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: VideoDetailParentParentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
