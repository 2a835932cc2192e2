/*
 * Converts PlayItem to and from a JSON object with subtitle and title keys through one nullable
 * string adapter, writing from the play-prefixed getters.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayItem>() {
    /**
     * selectName returns 0 for subtitle and 1 for title, and the branches in fromJson rely on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitle",
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_subtitle")

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(PlayItem)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PlayItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PlayItem {
        var subtitle: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys other than the two known ones are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No parameter has a default, so the constructor is called directly; an absent key leaves
        // its argument null.
        return PlayItem(
            _subtitle = subtitle,
            _title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtitle")
        // A null text is written as null, not turned into an empty string.
        nullableStringAdapter.toJson(writer, value_.playSubtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.playTitle)
        writer.endObject()
    }
}
