/*
 * Hands out per-thread scratch byte arrays, char arrays and a StringBuilder, kept in ThreadLocals
 * so repeated calls on one thread reuse the same object instead of allocating a new one.
 */
package nl.garnolin.mcdpg.amalia.network.util

internal object RecyclableBuffers {

    private val STRING_BUILDER = ThreadLocal<StringBuilder>()
    private val CHARS = ThreadLocal<CharArray>()
    private val BYTES = ThreadLocal<ByteArray>()

    fun bytes(length: Int): ByteArray {
        var recycled = BYTES.get()
        // A cached array only grows, so after a request for 200 a request for 100 returns the
        // 200-long array, which may still hold old data.
        if (recycled == null || recycled.size < length) {
            recycled = ByteArray(length)
            BYTES.set(recycled)
        }
        return recycled
    }

    fun chars(length: Int): CharArray {
        var recycled = CHARS.get()
        if (recycled == null || recycled.size < length) {
            recycled = CharArray(length)
            CHARS.set(recycled)
        }
        return recycled
    }

    fun stringBuilder(): StringBuilder {
        var recycled = STRING_BUILDER.get()
        if (recycled != null) {
            recycled.setLength(0)
        } else {
            recycled = StringBuilder()
            STRING_BUILDER.set(recycled)
        }
        return recycled
    }
}
