/*
 * Maps a JSON object with video and title keys to BonusDetailParentParentResponse and back,
 * handing each nested object to the adapter Moshi supplies for BonusDetailResponse or
 * ShowDetailResponse. Both keys must be present with non-null values, and any other key in the
 * object is skipped.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusDetailParentParentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BonusDetailParentParentResponse>() {

  val options: JsonReader.Options = JsonReader.Options.of(
      "video",
      "title"
  )
  val videoAdapter: JsonAdapter<BonusDetailResponse> =
      moshi.adapter<BonusDetailResponse>(BonusDetailResponse::class.java, emptySet(), "video")
  val titleAdapter: JsonAdapter<ShowDetailResponse> =
      moshi.adapter<ShowDetailResponse>(ShowDetailResponse::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): BonusDetailParentParentResponse {
    reader.beginObject()
    var video: BonusDetailResponse? = null
    var title: ShowDetailResponse? = null
    while (reader.hasNext()) {
      // Index 0 is video and 1 is title, matching options; -1 means an unknown key whose name
      // selectName left unread, so both the name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
            reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"video":{...}} with no title key ends the loop with title still null and throws a
    // missing-property error naming title.
    return BonusDetailParentParentResponse(
        video = video ?: throw Util.missingProperty("video", "video", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BonusDetailParentParentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BonusDetailParentParentResponse)"
}
