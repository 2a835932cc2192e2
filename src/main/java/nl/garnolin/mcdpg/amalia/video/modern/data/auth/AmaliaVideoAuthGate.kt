/*
 * Decides whether a video playable may play or autoplay by asking the auth provider. Ads pass
 * straight through, and live events are never autoplayed. Other playables have their auth level
 * mapped to auth content, which is sent to the provider under a 5000 ms timeout. Provider failures
 * and timeouts are reported to the monitor and answered with false.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGVideoAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayableContent

public class AmaliaVideoAuthGate(
    private val authProvider: MCDPGAuthProvider,
    private val monitor: Monitor,
) {
    /**
     * Returns true if playback should start autoplay, false otherwise.
     */
    public suspend fun canAutoPlay(playable: AmaliaVideoPlayable): Boolean {
        if (playable.playableContent is AmaliaVideoPlayableContent.Ad) return true

        // Live events are never autoplayed.
        if (playable.isLiveEvent()) return false

        return withTimeoutOrFalse {
            // With no production id, autoplay is refused, whereas canPlay allows playback in the
            // same case.
            val contentId = playable.production?.id ?: return@withTimeoutOrFalse false

            val content = playable.toAuthContent(contentId)
            // Autoplay uses checkPlaybackAuthorisation, while canPlay uses
            // requestPlaybackAuthorisation.
            val result = authProvider.checkPlaybackAuthorisation(content)

            return@withTimeoutOrFalse result.getResult()
        }
    }

    public suspend fun canPlay(playable: AmaliaVideoPlayable): Boolean {
        if (playable.playableContent is AmaliaVideoPlayableContent.Ad) return true

        return withTimeoutOrFalse {
            // A missing production id lets playback go ahead, the opposite of canAutoPlay's false.
            val contentId = playable.production?.id ?: return@withTimeoutOrFalse true

            val content = playable.toAuthContent(contentId)
            val result = authProvider.requestPlaybackAuthorisation(content)

            return@withTimeoutOrFalse result.getResult()
        }
    }

    private fun MCDPGAuthProviderResponse.getResult(): Boolean =
        when (this) {
            is MCDPGAuthProviderResponse.Success -> this == MCDPGAuthProviderResponse.Success.Allowed
            is MCDPGAuthProviderResponse.Failure -> {
                // A failure is reported before being treated as a denial, so callers never see the
                // exception.
                monitor.sendException(exception)
                false
            }
        }

    /**
     * A playable counts as a live event when its production has a live event with a start timestamp.
     */
    private fun AmaliaVideoPlayable.isLiveEvent(): Boolean = production?.liveEvent?.startDateTimestampMs != null

    private fun AmaliaVideoPlayable.toAuthContent(contentId: String): MCDPGVideoAuthContent =
        when (authLevel) {
            AmaliaVideoAuthLevel.AUTHENTICATED -> MCDPGVideoAuthContent.Authenticated(contentId)
            AmaliaVideoAuthLevel.SUBSCRIBED -> MCDPGVideoAuthContent.Subscribed(contentId)
            AmaliaVideoAuthLevel.FREE -> MCDPGVideoAuthContent.Free(contentId)
        }

    private suspend fun withTimeoutOrFalse(block: suspend CoroutineScope.() -> Boolean): Boolean =
        try {
            // withTimeout cancels the block after TIMEOUT_MS, and catching the timeout turns it
            // into false instead of propagating it.
            withTimeout(TIMEOUT_MS, block)
        } catch (e: TimeoutCancellationException) {
            monitor.sendException(e)
            false
        }

    public companion object {
        /**
         * Both canPlay and canAutoPlay share this 5000 ms limit.
         */
        public const val TIMEOUT_MS: Long = 5000
    }
}
