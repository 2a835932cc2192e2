/*
 * Converts RowItem to and from JSON with Moshi, reading seven keys through child adapters for
 * strings, booleans, Icons and IconSuperMenu. While reading, it clears one bit in mask0 for each
 * defaulted parameter whose key was seen. If every such key appeared, it calls the RowItem
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, passing the mask so that parameters whose bits stay set take their declared
 * defaults.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RowItemJsonAdapter(moshi: Moshi) : JsonAdapter<RowItem>() {

  private val options: JsonReader.Options = JsonReader.Options.of("title", "uri", "image",
      "new", "icons", "iconSuperMenu", "highLighted")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_title")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_new")
  private val nullableIconsAdapter: JsonAdapter<Icons?> = moshi.adapter(Icons::class.java,
      emptySet(), "icons")
  private val nullableIconSuperMenuAdapter: JsonAdapter<IconSuperMenu?> =
      moshi.adapter(IconSuperMenu::class.java, emptySet(), "iconSuperMenu")

  @Volatile
  private var constructorRef: Constructor<RowItem>? = null

  override fun fromJson(reader: JsonReader): RowItem {
    var title: String? = null
    var uri: String? = null
    var image: String? = null
    var newFlag: Boolean? = null
    var icons: Icons? = null
    var iconSuperMenu: IconSuperMenu? = null
    var highLighted: Boolean? = null
    // Starts with every bit set, meaning use the default; bit n matches constructor parameter n,
    // and bits 0 and 1 (title, uri) are never cleared because those parameters have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          uri = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit, so null is passed rather than the
          // default; for new and highLighted that gives null instead of false.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          newFlag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          icons = nullableIconsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          iconSuperMenu = nullableIconSuperMenuAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          highLighted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff83 is -1 with bits 2 through 6 (0x7C) cleared, meaning all five defaulted keys were
    // present. Example: JSON with only title, uri and new gives 0xfffffff7, so the reflective path
    // runs, image, icons and iconSuperMenu become null, and highLighted becomes false.
    return if (mask0 == 0xffffff83.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RowItem(
          _title = title,
          _uri = uri,
          _image = image,
          _new = newFlag,
          icons = icons,
          iconSuperMenu = iconSuperMenu,
          highLighted = highLighted
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RowItem> = this.constructorRef ?: RowItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, Icons::class.java,
          IconSuperMenu::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title, // 0
          uri, // 1
          image, // 2
          newFlag, // 3
          icons, // 4
          iconSuperMenu, // 5
          highLighted, // 6
          mask0, // 7
          null // 8
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RowItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_._title)
    writer.name("uri")
    nullableStringAdapter.toJson(writer, value_._uri)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_._image)
    writer.name("new")
    nullableBooleanAdapter.toJson(writer, value_._new)
    writer.name("icons")
    nullableIconsAdapter.toJson(writer, value_.icons)
    writer.name("iconSuperMenu")
    nullableIconSuperMenuAdapter.toJson(writer, value_.iconSuperMenu)
    writer.name("highLighted")
    nullableBooleanAdapter.toJson(writer, value_.highLighted)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("RowItem").append(')')

      }
}
