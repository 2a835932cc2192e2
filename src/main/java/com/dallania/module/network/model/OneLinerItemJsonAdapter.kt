/*
 * Converts OneLinerItem to and from a JSON object with the keys title, subtitle, icons and uri.
 * fromJson reads known keys into locals and records in mask0 whether the two defaulted fields,
 * icons and uri, were seen. toJson writes every field from the raw getters.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OneLinerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneLinerItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle", "icons", "uri")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_title")

    private val nullableIconsAdapter: JsonAdapter<Icons?> = moshi.adapter(Icons::class.java,
            emptySet(), "icons")

    @Volatile
    private var constructorRef: Constructor<OneLinerItem>? = null

    /**
     * 34 is the exact length: 21 prefix characters, 12 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OneLinerItem").append(')')
    }

    override fun fromJson(reader: JsonReader): OneLinerItem {
        var _title: String? = null
        var _subtitle: String? = null
        var icons: Icons? = null
        var uri: String? = null
        // Bit 2 is icons and bit 3 is uri; a bit still set tells the synthetic constructor to use
        // the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    _subtitle = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    icons = nullableIconsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields with defaults that were absent go through the synthetic default constructor
        return if (mask0 == 0xfffffff3.toInt()) {
            OneLinerItem(
                _title = _title,
                _subtitle = _subtitle,
                icons = icons,
                uri = uri
            )
        } else {
            // Looked up once and cached in constructorRef. The trailing int and marker parameters
            // belong to the synthetic default constructor, and null is passed for the marker.
            val localConstructor: Constructor<OneLinerItem> = this.constructorRef ?: OneLinerItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Icons::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(_title, _subtitle, icons, uri, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OneLinerItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.rawTitle)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.rawSubtitle)
        writer.name("icons")
        nullableIconsAdapter.toJson(writer, value_.iconsValue)
        writer.name("uri")
        // uri is read back through deeplink, which returns it unchanged.
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }
}
