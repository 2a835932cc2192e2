/*
 * Wraps an unclassified exception as fatal error -30000 and also sets it as the cause.
 */
package nl.garnolin.mcdpg.amalia.model.exception

/**
 * Wraps any exception that has no Amalia type of its own; it shares the generic code -30000.
 */
internal class AmaliaInternalException(val exception: Exception) : AmaliaException("AmaliaInternalException",
    -30000,
    true,
    exception) {

    override fun toMap(): HashMap<String, Any?> {
        val map = super.toMap()

        // Only the message is emitted, and it is null when the wrapped exception has none.
        map["exception"] = exception.localizedMessage

        return map
    }
}
