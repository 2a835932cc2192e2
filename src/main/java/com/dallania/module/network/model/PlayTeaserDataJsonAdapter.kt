/*
 * Reads and writes PlayTeaserData as JSON in one pass over the object's keys, keeping each value
 * in a local and recording in a bitmask which keys appeared. If all seven appeared the primary
 * constructor is called directly; otherwise Kotlin's synthetic default-argument constructor is
 * found by reflection, cached, and given the mask so absent fields take their declared defaults.
 * Writing passes all seven properties in the same order as the read options.
 */
package com.dallania.module.network.model

import com.zenvafen.core.model.data.PlayTeaserAction
import com.zenvafen.core.model.data.PlayTeaserItems
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class PlayTeaserDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayTeaserData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iconKey", "backgroundImage",
      "title", "subtitle", "action", "items", "episodes")

  /**
   * One nullable String adapter is shared by iconKey, backgroundImage, title and subtitle.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconKey")

  private val nullablePlayTeaserActionAdapter: JsonAdapter<PlayTeaserAction?> =
      moshi.adapter(PlayTeaserAction::class.java, emptySet(), "playTeaserAction")

  /**
   * Shared by items and episodes.
   */
  private val nullableListOfPlayTeaserItemsAdapter: JsonAdapter<List<PlayTeaserItems>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayTeaserItems::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<PlayTeaserData>? = null

  public override fun fromJson(reader: JsonReader): PlayTeaserData {
    var iconKey: String? = null
    var backgroundImage: String? = null
    var title: String? = null
    var subtitle: String? = null
    var playTeaserAction: PlayTeaserAction? = null
    var items: List<PlayTeaserItems>? = null
    var episodes: List<PlayTeaserItems>? = null
    // Starts with all bits set; each key read clears its bit, iconKey bit 0 through episodes bit
    // 6, so a bit still set marks a parameter that was absent and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iconKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          backgroundImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }

        3 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }

        4 -> {
          playTeaserAction = nullablePlayTeaserActionAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }

        5 -> {
          items = nullableListOfPlayTeaserItemsAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }

        6 -> {
          episodes = nullableListOfPlayTeaserItemsAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven properties were present in the JSON, so no defaults are needed.
    if (mask0 == -128) {
      return PlayTeaserData(
          iconKey = iconKey,
          backgroundImage = backgroundImage,
          title = title,
          subtitle = subtitle,
          playTeaserAction = playTeaserAction,
          items = items,
          episodes = episodes
      )
    }
    // Example: if only "title" is present, mask0 = -1 and ~4 = -5, so bits 0, 1, 3, 4, 5 and 6
    // stay set and every field but title gets its default.
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // Looks up the constructor Kotlin generates for default arguments: the seven fields, then
      // the Int mask, then a DefaultConstructorMarker.
      @Suppress("UNCHECKED_CAST")
      localConstructorRef = PlayTeaserData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, PlayTeaserAction::class.java,
          List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructorRef
    }
    // The trailing null fills the marker parameter.
    return localConstructorRef.newInstance(iconKey, backgroundImage, title, subtitle,
        playTeaserAction, items, episodes, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PlayTeaserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether null values and their keys actually appear in the output depends on the writer's
    // serializeNulls setting.
    writer.name("iconKey")
    nullableStringAdapter.toJson(writer, value_.iconKey)
    writer.name("backgroundImage")
    nullableStringAdapter.toJson(writer, value_.backgroundImage)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("action")
    nullablePlayTeaserActionAdapter.toJson(writer, value_.playTeaserAction)
    writer.name("items")
    nullableListOfPlayTeaserItemsAdapter.toJson(writer, value_.items)
    writer.name("episodes")
    nullableListOfPlayTeaserItemsAdapter.toJson(writer, value_.episodes)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of "GeneratedJsonAdapter(PlayTeaserData)": 21 + 14 + 1
   * characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlayTeaserData").append(')') }
}
