/*
 * A Moshi adapter for TrackingInfo. fromJson reads type and text in any order, leaves absent ones
 * null and skips every other key. toJson always writes both keys, with null ones as JSON null.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingInfo>() {
    /**
     * Index 0 is type and index 1 is text, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(${"TrackingInfo"})"

    override fun fromJson(reader: JsonReader): TrackingInfo {
        var type: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                // A repeated key keeps its last value.
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackingInfo(type, text)
    }

    override fun toJson(writer: JsonWriter, value_: TrackingInfo?) {
        // Writing a null TrackingInfo throws. ProfileMenuItem's adapter never passes one, because
        // its trackingInfo field is never null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
