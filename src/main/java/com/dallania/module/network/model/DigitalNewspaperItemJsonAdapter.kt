/*
 * Moshi adapter for DigitalNewspaperItem in which both keys are required. fromJson reads names
 * through the options table and fails as soon as a value is an explicit null. After the object
 * closes, it also fails if either key never appeared. Unknown keys are skipped. toJson rejects a
 * null item and writes subtitle and then title.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DigitalNewspaperItemJsonAdapter(moshi: Moshi) : JsonAdapter<DigitalNewspaperItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "title")

    /**
     * A non-null String adapter; an explicit JSON null comes back as null and is turned into an
     * error below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "_subtitle")

    override fun toString(): String = "GeneratedJsonAdapter(${"DigitalNewspaperItem"})"

    override fun fromJson(reader: JsonReader): DigitalNewspaperItem {
        var _subtitle: String? = null
        var _title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"subtitle":null,"title":"a"} throws here at the subtitle
                    // value, before title is read.
                    _subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "_subtitle", "subtitle", reader)
                }
                1 -> {
                    _title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_title",
                            "title", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject; for example, {"title":"a"} passes the
        // loop and then throws missingProperty for subtitle.
        return DigitalNewspaperItem(_subtitle ?: throw Util.missingProperty("_subtitle",
                "subtitle", reader), _title ?: throw Util.missingProperty("_title", "title",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: DigitalNewspaperItem?) {
        if (value_ == null) {
            // Same contract as the other adapters: a null item must be handled through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
