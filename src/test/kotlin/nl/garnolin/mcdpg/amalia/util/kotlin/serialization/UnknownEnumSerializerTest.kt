/*
 * Uses SizeSerializer as a map key serializer. On decoding, a key matching a SerialName maps to
 * its constant, so "xlarge" gives ExtraLarge, and an unmatched key such as "xxlarge" falls back to
 * Unknown rather than failing. Encoding writes the SerialName as the key.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class UnknownEnumSerializerTest {
    @Serializable
    enum class Size {
        @SerialName("xlarge")
        ExtraLarge,
        Unknown,
    }

    /**
     * Takes every Size constant together with the constant to use for names it does not recognise.
     */
    private object SizeSerializer : UnknownEnumSerializer<Size>(Size.values(), Size.Unknown)

    @Test
    fun mapKeysUseSerialNamesAndUnknownKeysFallBack() {
        val serializer = MapSerializer(SizeSerializer, Int.serializer())

        val decoded = Json.decodeFromString(serializer, """{"xlarge":1,"xxlarge":2}""")

        assertEquals(mapOf(Size.ExtraLarge to 1, Size.Unknown to 2), decoded)
        assertEquals("""{"xlarge":1}""", Json.encodeToString(serializer, mapOf(Size.ExtraLarge to 1)))
    }
}
