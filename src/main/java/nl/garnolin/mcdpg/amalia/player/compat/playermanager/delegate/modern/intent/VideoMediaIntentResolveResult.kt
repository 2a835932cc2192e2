/*
 * Holds the outcome of resolving a video media intent: either a playable video on Success, or the
 * AmaliaException that explains the Failure.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable

sealed interface VideoMediaIntentResolveResult {
    data class Success(val playable: AmaliaVideoPlayable) : VideoMediaIntentResolveResult
    data class Failure(val exception: AmaliaException) : VideoMediaIntentResolveResult
}
