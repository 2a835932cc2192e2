/*
 * Reads and writes SuperRowItem JSON with the keys "title" and "items", both nullable. While
 * reading, fromJson records in a bit mask which keys were present. When both appear, the normal
 * constructor runs. Otherwise a defaults constructor is found by reflection once, cached in
 * constructorRef and given the mask, so absent fields take the class's own defaults. toJson always
 * writes both keys, including null values.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for SuperRowItem.
 */
class SuperRowItemJsonAdapter(moshi: Moshi) : JsonAdapter<SuperRowItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfRowItemAdapter: JsonAdapter<List<RowItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RowItem::class.java),
            emptySet(),
            "items",
        )

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each simply performs the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SuperRowItem>? = null

    override fun fromJson(reader: JsonReader): SuperRowItem {
        var title: String? = null
        var items: List<RowItem>? = null
        // Starts with every bit set; clearing bit 0 marks title as read and clearing bit 1 marks
        // items as read, and any bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { items = nullableListOfRowItemAdapter.fromJson(reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read, as in
        // {"title":"A","items":[]}; with only "title" present the mask stays -2 and the reflective
        // path runs instead.
        if (mask == -4) {
            return SuperRowItem(title = title, items = items)
        }

        // Falls back to the synthetic defaults constructor when a property was absent
        val ctor = constructorRef
            ?: SuperRowItem::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // The trailing null fills the marker parameter; for example a missing "items" leaves bit 1
        // set, so items becomes emptyList() rather than null.
        return ctor.newInstance(title, items, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SuperRowItem?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("items")
        nullableListOfRowItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SuperRowItem)"
}
