/*
 * Converts a JSON object holding one "components" array to and from SuperMenuResponse, handing
 * each array element to whatever adapter Moshi supplies for SuperMenuBasic. Reading walks the
 * object's keys once, matches them against a prebuilt options table and skips unknown keys. A null
 * or missing "components" is rejected. Writing always emits the "components" key, even for an
 * empty list.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for SuperMenuResponse.
 */
class SuperMenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuperMenuResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("components")

    private val listOfSuperMenuBasicAdapter: JsonAdapter<List<SuperMenuBasic>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SuperMenuBasic::class.java),
            emptySet(),
            "components",
        )

    override fun fromJson(reader: JsonReader): SuperMenuResponse {
        var components: List<SuperMenuBasic>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, which is 0 for "components", or -1 for
            // any other key.
            when (reader.selectName(options)) {
                // A JSON null for "components" throws here rather than leaving the variable null,
                // so the later missing-property error only fires when the key never appeared at
                // all.
                0 -> components = listOfSuperMenuBasicAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("components", "components", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return SuperMenuResponse(
            components = components ?: throw Util.missingProperty("components", "components", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SuperMenuResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("components")
        listOfSuperMenuBasicAdapter.toJson(writer, value.components)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SuperMenuResponse)"
}
