/*
 * Converts SuperMenuBasic to and from a JSON object with type and new keys. fromJson requires
 * type, throwing when its value is null or the key is missing, and tracks in mask0 whether new was
 * present. The result is always a plain SuperMenuBasic, because nothing here picks a subclass from
 * type.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import menu.SuperMenuType

class SuperMenuBasicJsonAdapter(moshi: Moshi) : JsonAdapter<SuperMenuBasic>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "new")

  private val superMenuTypeAdapter: JsonAdapter<SuperMenuType> =
      moshi.adapter(SuperMenuType::class.java, emptySet(), "type")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_new")

  @Volatile
  private var constructorRef: Constructor<SuperMenuBasic>? = null

  override fun fromJson(reader: JsonReader): SuperMenuBasic {
    var type: SuperMenuType? = null
    var newFlag: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for type fails here through Util.unexpectedNull, whereas a
          // missing type key fails later through Util.missingProperty.
          type = superMenuTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          newFlag = nullableBooleanAdapter.fromJson(reader)
          // Only parameter 1 (_new) has a default, so clearing bit 1 from -1 gives 0xfffffffd;
          // plain assignment has the same effect as masking here.
          mask0 = 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without new leaves mask0 at -1, so the reflective path runs with bit 1 set and
    // _new takes its default false. With a new key holding null, the direct path runs and _new is
    // null.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SuperMenuBasic(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          _new = newFlag
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SuperMenuBasic> = this.constructorRef ?:
          SuperMenuBasic::class.java.getDeclaredConstructor(SuperMenuType::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          newFlag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SuperMenuBasic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    superMenuTypeAdapter.toJson(writer, value_.type)
    writer.name("new")
    nullableBooleanAdapter.toJson(writer, value_._new)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SuperMenuBasic").append(')')

      }
}
