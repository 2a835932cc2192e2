/*
 * A Moshi adapter for ProfileMenuItem built on the streaming reader. fromJson starts from a
 * default item and copies in each known key as it arrives, so key order does not matter. toJson
 * writes all five keys every time and nests tracking through the TrackingInfo adapter.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileMenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileMenuItem>() {
    /**
     * Option indexes 0 to 4 follow this key order, and they must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "url", "destination", "loginRequired", "tracking")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isLoginRequired")
    private val trackingInfoAdapter: JsonAdapter<TrackingInfo> =
            moshi.adapter(TrackingInfo::class.java, emptySet(), "trackingInfo")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProfileMenuItem"})"

    /** Absent keys take the defaults: no title, url or destination, no login, empty tracking. */
    override fun fromJson(reader: JsonReader): ProfileMenuItem {
        // Starting from the default item means a missing key keeps its default and a repeated key
        // keeps its last value. For example, {"title":"Help","title":"FAQ"} gives title FAQ, no
        // login and empty tracking.
        var item = ProfileMenuItem()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = item.copy(title = nullableStringAdapter.fromJson(reader))
                1 -> item = item.copy(url = nullableStringAdapter.fromJson(reader))
                2 -> item = item.copy(destination = nullableStringAdapter.fromJson(reader))
                // A null from the boolean adapter falls back to false, which is the model's
                // default.
                3 -> item = item.copy(isLoginRequired = booleanAdapter.fromJson(reader) ?: false)
                // In the same way, a null tracking result falls back to an empty TrackingInfo, so
                // trackingInfo is never null.
                4 -> item = item.copy(trackingInfo = trackingInfoAdapter.fromJson(reader) ?: TrackingInfo())
                -1 -> {
                    // Unknown keys are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return item
    }

    override fun toJson(writer: JsonWriter, value_: ProfileMenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value_.destination)
        writer.name("loginRequired")
        booleanAdapter.toJson(writer, value_.isLoginRequired)
        writer.name("tracking")
        trackingInfoAdapter.toJson(writer, value_.trackingInfo)
        writer.endObject()
    }
}
