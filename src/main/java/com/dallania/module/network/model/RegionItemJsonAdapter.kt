/*
 * Reads and writes RegionItem as a JSON object with only subtitle and title keys, both through one
 * nullable string adapter. Any other key, including type and new, is skipped, so a parsed item
 * always gets the REGION type and the base class's default new value of false.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegionItemJsonAdapter(moshi: Moshi) : JsonAdapter<RegionItem>() {

  private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_subtitle")

  override fun fromJson(reader: JsonReader): RegionItem {
    reader.beginObject()
    var subtitle: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          subtitle = nullableStringAdapter.fromJson(reader)

        1 ->
          title = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys pass null here, and RegionItem's OrEmpty getters turn those into empty strings.
    return RegionItem(
        _subtitle = subtitle,
        _title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subtitle")
    // Only these two keys are written, so the type and new flag inherited from SuperMenuBasic are
    // not emitted.
    nullableStringAdapter.toJson(writer, value_._subtitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_._title)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RegionItem").append(')')

      }
}
