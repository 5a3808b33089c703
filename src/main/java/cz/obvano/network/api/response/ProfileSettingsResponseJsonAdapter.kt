/*
 * Reads and writes ProfileSettingsResponse with Moshi, mapping maxProfilesPerLevel to profiles and
 * maxDevicesPerLevel to devices. Both fields are optional, so fromJson never fails on an absent or
 * null key. It fails only on input that the reader or the LevelsResponse adapter rejects.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [ProfileSettingsResponse] with Moshi.
 */
public class ProfileSettingsResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<ProfileSettingsResponse>() {
	public override fun toString(): String = "GeneratedJsonAdapter(ProfileSettingsResponse)"

	private val options: JsonReader.Options = JsonReader.Options.of("maxProfilesPerLevel",
			"maxDevicesPerLevel")


	/**
	 * One nullable LevelsResponse adapter, resolved once, decodes and encodes both fields.
	 */
	private val levelsResponseAdapter: JsonAdapter<LevelsResponse?> =
				moshi.adapter(LevelsResponse::class.java, emptySet(), "profiles")

	public override fun fromJson(reader: JsonReader): ProfileSettingsResponse {
		var profiles: LevelsResponse? = null
		var devices: LevelsResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Example: for {maxDevicesPerLevel: null, other: 1}, devices becomes null through
				// the adapter and other is skipped. profiles stays null because its key never
				// appeared.
				0 -> profiles = levelsResponseAdapter.fromJson(reader)
				1 -> devices = levelsResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ProfileSettingsResponse(
			profiles = profiles,
			devices = devices
		)
	}

	/**
	 * Throws on a null value instead of writing a JSON null, so callers that may hold null need
	 * nullSafe().
	 */
	public override fun toJson(writer: JsonWriter, value_: ProfileSettingsResponse?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("maxProfilesPerLevel")
		levelsResponseAdapter.toJson(writer, value_.profiles)
		writer.name("maxDevicesPerLevel")
		levelsResponseAdapter.toJson(writer, value_.devices)
		writer.endObject()
	}
}
