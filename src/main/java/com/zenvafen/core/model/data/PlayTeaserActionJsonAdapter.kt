/*
 * Converts PlayTeaserAction to and from JSON objects with the keys backgroundColor, textColor,
 * text and url. fromJson matches each key to an index in options and reads every value through one
 * nullable string adapter. A bitmask records which keys appeared. If all four keys appeared, the
 * normal constructor is called. Otherwise the Kotlin default-arguments constructor is found by
 * reflection, cached in constructorRef and given the mask so absent fields take their defaults.
 * toJson writes all four names in a fixed order.
 */
package com.zenvafen.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * val jsonAdapter = PlayTeaserActionJsonAdapter(moshi)
 * val value = PlayTeaserAction(...)
 * val json = jsonAdapter.toJson(value)
 * ```
 *
 */
public class PlayTeaserActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayTeaserAction>() {
    /**
     * The order of these names sets the indices that selectName returns, which must match the when
     * branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor",
        "textColor",
        "text",
        "url",
    )

    /**
     * A single adapter serves all four fields because they are all nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "backgroundColor",
    )

    /**
     * Volatile, so a constructor looked up on one thread is seen by others; threads racing on the
     * first lookup each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PlayTeaserAction>? = null

    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("PlayTeaserAction").append(')') }

    public override fun fromJson(reader: JsonReader): PlayTeaserAction {
        var _backgroundColor: String? = null
        var _textColor: String? = null
        var _text: String? = null
        var _url: String? = null
        // Bit n stays set while the n-th property is absent from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value. An explicit JSON null still
                    // clears the bit, so it counts as present with a null value.
                    _backgroundColor = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0: -1 and not 1 gives -2.
                    mask = mask and 1.inv()
                }
                1 -> {
                    _textColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    _url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the reader would meet it where it
                    // expects the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys present clears bits 0 to 3: -1 and not 15 gives -16, so the plain
        // constructor can be used.
        if (mask == -16) {
            return PlayTeaserAction(
                backgroundColor = _backgroundColor,
                textColor = _textColor,
                text = _text,
                url = _url,
            )
        }
        // Some properties were absent: let the default-arguments constructor fill them in
        val localConstructor: Constructor<PlayTeaserAction> = this.constructorRef
            ?: PlayTeaserAction::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults. For
        // example, if only url appeared, the mask is -9, so bits 0 to 2 stay set and the first
        // three fields take their defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(_backgroundColor, _textColor, _text, _url, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: PlayTeaserAction?) {
        // Non-null values only; a null value must be handled by a null-safe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four names are written even when a value is null.
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
