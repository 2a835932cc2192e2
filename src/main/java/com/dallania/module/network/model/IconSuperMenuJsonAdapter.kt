/*
 * A Moshi adapter for IconSuperMenu built on the streaming reader. fromJson walks the object's
 * keys once and matches each one by index against the prepared options. toJson always writes the
 * url key, as JSON null when url is null.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IconSuperMenuJsonAdapter(moshi: Moshi) : JsonAdapter<IconSuperMenu>() {
    /**
     * Index 0 is "url". The key is encoded once here, so selectName can match it without building
     * strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(${"IconSuperMenu"})"

    override fun fromJson(reader: JsonReader): IconSuperMenu {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null url stays null, and a repeated key keeps its last value.
                0 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IconSuperMenu(url)
    }

    override fun toJson(writer: JsonWriter, value_: IconSuperMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
