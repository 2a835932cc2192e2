/*
 * Converts IMA AdError values built in the test into player errors. It checks the error type for a
 * load failure and a play failure, the code in the error data, and that an empty response is not
 * fatal.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import com.google.ads.interactivemedia.v3.api.AdError
import nl.garnolin.mcdpg.amalia.model.exception.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** An IMA ad error becomes the player's own error: a failed fetch is a load error, a failed playback an ad error. */
class AdErrorExtTest {
    @Test
    fun adErrorsSplitIntoLoadAndPlaybackErrors() {
        val empty = AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "no ads")
        val playFailed = AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.VIDEO_PLAY_ERROR, "play failed")

        val loadError = empty.toAmaliaPlayerError()
        assertEquals(ErrorType.AdLoadError, loadError.type)
        // The expected 1009 is the value the conversion stores under the code key for this error.
        assertEquals(1009, loadError.data["code"])
        assertEquals(ErrorType.AdError, playFailed.toAmaliaPlayerError().type)
        assertFalse(AmaliaImaException(empty).isFatal)
    }
}
