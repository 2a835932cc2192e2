/*
 * Reads and writes NewsData as a JSON object with six named fields. fromJson gathers each field
 * into a local and tracks in a bit mask which of the two defaulted list fields appeared. It then
 * either calls the constructor directly or, when a list was absent, calls Kotlin's synthetic
 * default constructor by reflection so the class's own defaults apply. toJson writes the raw
 * nullable values so nulls survive a round trip.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsData>() {
    /**
     * The index order here is what selectName returns, and the when branches in fromJson depend on
     * it: 0 is title, 5 is iconCompositeBlock.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle", "highlightedItems", "allItems", "showAllButtonText", "iconCompositeBlock")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_title")

    private val nullableListOfRowItemAdapter:
            JsonAdapter<List<RowItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RowItem::class.java), emptySet(),
            "highlightedItems")

    private val nullableIconSuperMenuAdapter: JsonAdapter<IconSuperMenu?> =
            moshi.adapter(IconSuperMenu::class.java, emptySet(), "iconCompositeBlock")

    /**
     * Holds the synthetic constructor, found by reflection on the first call that needs it and
     * reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<NewsData>? = null

    /**
     * 30 is the exact length of the result: 21 prefix characters, 8 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NewsData").append(')')
    }

    override fun fromJson(reader: JsonReader): NewsData {
        var _title: String? = null
        var _subtitle: String? = null
        var highlightedItems: List<RowItem>? = null
        var allItems: List<RowItem>? = null
        var _showAllButtonText: String? = null
        var iconCompositeBlock: IconSuperMenu? = null
        // All bits set means no defaulted parameter has been seen yet. Bit 2 stands for
        // highlightedItems and bit 3 for allItems, matching their constructor positions.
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
                    highlightedItems = nullableListOfRowItemAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by the empty-list default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    allItems = nullableListOfRowItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    _showAllButtonText = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    iconCompositeBlock = nullableIconSuperMenuAdapter.fromJson(reader)
                }
                -1 -> {
                    // A name not in options gives -1 and is dropped together with its value; a
                    // repeated known name overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields with defaults that were absent go through the synthetic default constructor
        return if (mask0 == 0xfffffff3.toInt()) {
            NewsData(
                _title = _title,
                _subtitle = _subtitle,
                highlightedItems = highlightedItems,
                allItems = allItems,
                _showAllButtonText = _showAllButtonText,
                iconCompositeBlock = iconCompositeBlock
            )
        } else {
            // The signature is the six field types plus the mask int and the marker type, as the
            // synthetic constructor declares them; null is passed for the marker.
            val localConstructor: Constructor<NewsData> = this.constructorRef ?: NewsData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, List::class.java, String::class.java,
                    IconSuperMenu::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                _title,
                _subtitle,
                highlightedItems,
                allItems,
                _showAllButtonText,
                iconCompositeBlock,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether the null pair shows up
        // depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.rawTitle)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.rawSubtitle)
        writer.name("highlightedItems")
        nullableListOfRowItemAdapter.toJson(writer, value_.highlighted)
        writer.name("allItems")
        nullableListOfRowItemAdapter.toJson(writer, value_.all)
        writer.name("showAllButtonText")
        nullableStringAdapter.toJson(writer, value_.rawShowAllButtonText)
        writer.name("iconCompositeBlock")
        nullableIconSuperMenuAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
