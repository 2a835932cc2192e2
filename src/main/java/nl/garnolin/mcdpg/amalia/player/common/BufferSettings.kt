/*
 * Buffer target and minimum with independent defaults, so either can be overridden alone.
 */
package nl.garnolin.mcdpg.amalia.player.common

data class BufferSettings(
    val target: Long = DEFAULT_TARGET_BUFFER,
    val minimum: Long = DEFAULT_MIN_BUFFER
) {
    companion object {
        private const val DEFAULT_TARGET_BUFFER = 12000L
        private const val DEFAULT_MIN_BUFFER = 4000L
    }
}
