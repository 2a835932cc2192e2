/*
 * Maps enum constants to strings and back for kotlinx.serialization, and tolerates strings it does
 * not know. Serial names are read once, by reflection, when the serializer is created, and both
 * directions use that table, so encoding and decoding agree. Subclasses supply the values array
 * and the fallback constant.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes an enum by its serial name (its @SerialName, or else its name), and decodes any
 * value that matches none of [values] to [fallback] instead of failing.
 */
abstract class UnknownEnumSerializer<T : Enum<T>>(
    private val values: Array<T>,
    private val fallback: T,
) : KSerializer<T> {

    /**
     * The descriptor name includes the enum's Java class name, so different enums get distinct
     * descriptors.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UnknownEnumSerializer<${fallback.declaringJavaClass.name}>", PrimitiveKind.STRING)

    private val serialNames: Map<T, String> = values.associateWith { value ->
        value.declaringJavaClass.getField(value.name).getAnnotation(SerialName::class.java)?.value ?: value.name
    }

    override fun serialize(encoder: Encoder, value: T) {
        // value must be one of values, because getValue throws for a key missing from the table.
        encoder.encodeString(serialNames.getValue(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val serialName = decoder.decodeString()
        // Matching is exact and case-sensitive. If two constants share a serial name, the first in
        // values wins, and any other string decodes to fallback.
        return values.firstOrNull { serialNames[it] == serialName } ?: fallback
    }
}
