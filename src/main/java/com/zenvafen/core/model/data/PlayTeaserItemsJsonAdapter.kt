/*
 * Converts PlayTeaserItems to and from JSON objects with the keys imageUrl, targetUrl, title and
 * duration. fromJson matches each key to an index in options. The three strings go through a
 * nullable string adapter and duration goes through a nullable Int adapter. A bitmask records
 * which keys appeared. If all four appeared, the normal constructor is called. Otherwise the
 * Kotlin default-arguments constructor is found by reflection, cached in constructorRef and given
 * the mask so absent fields take their defaults. toJson writes all four names in a fixed order.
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
 * val jsonAdapter = PlayTeaserItemsJsonAdapter(moshi)
 * val value = PlayTeaserItems(...)
 * val json = jsonAdapter.toJson(value)
 * ```
 *
 */
public class PlayTeaserItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayTeaserItems>() {
    /**
     * The order of these names sets the selectName indices, which must match the when branches and
     * the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "targetUrl",
        "title",
        "duration",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )
    /**
     * Uses the boxed Integer type so that duration can hold null instead of needing a primitive
     * int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "duration",
    )

    /**
     * Volatile, so the cached constructor is visible across threads; concurrent first calls each
     * store an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlayTeaserItems>? = null

    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("PlayTeaserItems").append(')') }

    public override fun fromJson(reader: JsonReader): PlayTeaserItems {
        var _imageUrl: String? = null
        var _targetUrl: String? = null
        var _title: String? = null
        var _duration: Int? = null
        // Bit n stays set while the n-th property is absent from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value. An explicit null still clears
                    // the bit, so the key counts as present.
                    _imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _targetUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // Clears bit 3: the mask and not 8. For example, from -1 this gives -9.
                    _duration = nullableIntAdapter.fromJson(reader)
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
        // All four keys present gives -1 and not 15, which is -16. If only title and duration
        // appeared, the mask is -13, so the default-arguments path below is taken.
        if (mask == -16) {
            return PlayTeaserItems(
                imageUrl = _imageUrl,
                targetUrl = _targetUrl,
                title = _title,
                duration = _duration,
            )
        }
        // Some properties were absent: let the default-arguments constructor fill them in
        val localConstructor: Constructor<PlayTeaserItems> = this.constructorRef
            ?: PlayTeaserItems::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The argument order matches the reflected signature: three Strings, then duration as a
        // boxed Integer, then the mask as a primitive int, then null for the marker. Each bit
        // still set in the mask makes that field take its default.
        return localConstructor.newInstance(_imageUrl, _targetUrl, _title, _duration, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: PlayTeaserItems?) {
        // Non-null values only; a null value must be handled by a null-safe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four names are written even when a value is null.
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("targetUrl")
        nullableStringAdapter.toJson(writer, value_.targetUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
