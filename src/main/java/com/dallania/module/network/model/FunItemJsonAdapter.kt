/*
 * Moshi adapter for FunItem. It has the same key layout as the digital newspaper adapter, but it
 * is lenient about missing values. A missing key or an explicit null both leave the field null, so
 * any JSON object, including {}, produces a FunItem. Unknown keys are skipped. toJson rejects a
 * null item and always writes the subtitle key and then the title key.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FunItemJsonAdapter(moshi: Moshi) : JsonAdapter<FunItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "title")

    /**
     * Nullable String adapter, so a JSON null is stored as null rather than raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "_subtitle")

    override fun toString(): String = "GeneratedJsonAdapter(${"FunItem"})"

    override fun fromJson(reader: JsonReader): FunItem {
        var _subtitle: String? = null
        var _title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is subtitle and 1 is title, following the options order; -1 covers any other
            // key, whose value is skipped whole, including nested objects.
            when (reader.selectName(options)) {
                0 -> _subtitle = nullableStringAdapter.fromJson(reader)
                1 -> _title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence check is made, so {"title":"t"} yields FunItem(null, "t").
        return FunItem(_subtitle, _title)
    }

    override fun toJson(writer: JsonWriter, value_: FunItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
