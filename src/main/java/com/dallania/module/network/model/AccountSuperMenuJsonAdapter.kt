/*
 * Moshi adapter that converts AccountSuperMenu to and from a JSON object with five optional string
 * keys. fromJson walks the object key by key and maps each name through the options table to an
 * index. The matching field is read with one shared nullable string adapter, and unknown keys are
 * skipped, so absent keys simply stay null. toJson rejects a null value and then writes all five
 * keys in a fixed order, passing nulls on to the string adapter.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountSuperMenuJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSuperMenu>() {

    /**
     * The position of each name here is the index returned by selectName and matched in fromJson's
     * when, so reordering this list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "titleSignedOut",
            "subtitleSignedIn", "subtitleSignedOut", "buttonTitleSignedOut")

    /**
     * A single nullable adapter serves all five fields because each field is a String?; a JSON
     * null becomes a Kotlin null rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "_subtitle")

    override fun toString(): String = "GeneratedJsonAdapter(${"AccountSuperMenu"})"

    override fun fromJson(reader: JsonReader): AccountSuperMenu {
        var _subtitle: String? = null
        var _titleSignedOut: String? = null
        var _subtitleSignedIn: String? = null
        var _subtitleSignedOut: String? = null
        var _loginButtonText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for names outside options; for example {"title":"x"} matches
            // nothing here, so that key and its value are skipped and every field stays null. If a
            // key repeats, the last value read wins.
            when (reader.selectName(options)) {
                0 -> _subtitle = nullableStringAdapter.fromJson(reader)
                1 -> _titleSignedOut = nullableStringAdapter.fromJson(reader)
                2 -> _subtitleSignedIn = nullableStringAdapter.fromJson(reader)
                3 -> _subtitleSignedOut = nullableStringAdapter.fromJson(reader)
                4 -> _loginButtonText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields an AccountSuperMenu whose getters all
        // return "".
        return AccountSuperMenu(_subtitle, _titleSignedOut, _subtitleSignedIn, _subtitleSignedOut,
                _loginButtonText)
    }

    override fun toJson(writer: JsonWriter, value_: AccountSuperMenu?) {
        if (value_ == null) {
            // Null values are rejected here; a nullable stream must go through nullSafe() instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_._subtitle)
        writer.name("titleSignedOut")
        nullableStringAdapter.toJson(writer, value_._titleSignedOut)
        writer.name("subtitleSignedIn")
        nullableStringAdapter.toJson(writer, value_._subtitleSignedIn)
        writer.name("subtitleSignedOut")
        nullableStringAdapter.toJson(writer, value_._subtitleSignedOut)
        writer.name("buttonTitleSignedOut")
        nullableStringAdapter.toJson(writer, value_._loginButtonText)
        writer.endObject()
    }
}
