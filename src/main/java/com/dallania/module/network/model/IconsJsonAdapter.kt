/*
 * A Moshi adapter for Icons. fromJson reads the two theme URLs by key index, in any order, and
 * ignores every other key. toJson always writes both keys, with null ones as JSON null.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IconsJsonAdapter(moshi: Moshi) : JsonAdapter<Icons>() {
    /**
     * Index 0 is light and index 1 is dark, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "light")

    override fun toString(): String = "GeneratedJsonAdapter(${"Icons"})"

    override fun fromJson(reader: JsonReader): Icons {
        var light: String? = null
        var dark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> light = nullableStringAdapter.fromJson(reader)
                // A key seen twice keeps its last value; for example, two dark entries keep the
                // second one.
                1 -> dark = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Icons(light, dark)
    }

    override fun toJson(writer: JsonWriter, value_: Icons?) {
        // A null Icons is refused here; callers wrap the adapter with nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        nullableStringAdapter.toJson(writer, value_.light)
        writer.name("dark")
        nullableStringAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }
}
