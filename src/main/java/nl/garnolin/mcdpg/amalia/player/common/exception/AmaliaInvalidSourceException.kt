package nl.garnolin.mcdpg.amalia.player.common.exception

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import java.util.HashMap

/**
 * Signals an invalid source
 *
 * @param trigger Optional exception as a cause for this exception
 */
public class AmaliaInvalidSourceException(
    public val trigger: Exception? = null
) : AmaliaException(
    exceptionName = "AmaliaInvalidSourceException",
    errorCode = -30000,
    isFatal = true
) {

    /**
     * The trigger key is only written when there is a trigger and it has a localized message, so
     * the map never holds a null value.
     */
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            trigger?.localizedMessage?.let { put("trigger", it) }
        }
    }
}
