/*
 * Converts between JSON objects and PodcastItem values using Moshi. fromJson walks the object's
 * keys and matches each against a fixed name table. It hands each value to a child adapter for
 * strings or for a list of RowItem, then passes the three collected values to the PodcastItem
 * constructor in subtitle, title, items order. toJson writes the same three keys from the item's
 * rawSubtitle, rawTitle and itemsValue properties.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PodcastItemJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastItem>() {

  /**
   * selectName returns the position in this table, so 0 is subtitle, 1 is title and 2 is items;
   * reordering the names means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "title", "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_subtitle")
  private val nullableListOfRowItemAdapter: JsonAdapter<List<RowItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RowItem::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): PodcastItem {
    reader.beginObject()
    // A key absent from the JSON leaves its value null, and a key that appears twice keeps its
    // last value.
    var subtitle: String? = null
    var title: String? = null
    var items: List<RowItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          subtitle = nullableStringAdapter.fromJson(reader)

        1 ->
          title = nullableStringAdapter.fromJson(reader)

        2 ->
          items = nullableListOfRowItemAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PodcastItem(
        subtitle,
        title,
        items
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodcastItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.rawSubtitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.rawTitle)
    writer.name("items")
    nullableListOfRowItemAdapter.toJson(writer, value_.itemsValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PodcastItem").append(')')

      }
}
