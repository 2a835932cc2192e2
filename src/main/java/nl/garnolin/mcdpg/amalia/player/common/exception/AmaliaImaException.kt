package nl.garnolin.mcdpg.amalia.player.common.exception

import com.google.ads.interactivemedia.v3.api.AdError
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import java.util.HashMap

/**
 * Wraps an IMA AdError as a non-fatal Amalia exception
 *
 * @param adError Underlying AdError
 */
public class AmaliaImaException(
    public val adError: AdError
) : AmaliaException(
    exceptionName = "AmaliaImaException",
    errorCode = -4000,
    isFatal = false
) {

    /**
     * The IMA error is non-fatal with code -4000; the map gains the localized AdError message and
     * its mapped player error.
     */
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put("adError", adError.localizedMessage)
            put("playerError", adError.toAmaliaPlayerError().toMap())
        }
    }
}
