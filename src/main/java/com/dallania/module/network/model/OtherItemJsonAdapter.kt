/*
 * Converts OtherItem to and from a JSON object with subtitle and title keys, both read and written
 * through one nullable string adapter.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtherItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherItem>() {
    /**
     * Index 0 is subtitle and 1 is title, the order the when in fromJson depends on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitle",
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_subtitle")

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(OtherItem)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OtherItem").append(')')
    }

    override fun fromJson(reader: JsonReader): OtherItem {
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
                    // Unknown keys are skipped, and a missing key leaves its field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither parameter has a default, so no mask or reflection is needed and the plain
        // constructor is always used; the result is always the base OtherItem type.
        return OtherItem(
            _subtitle = subtitle,
            _title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtherItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
