/*
 * Gates video playback behind a playback authorisation check from the injected auth provider.
 * playVideo blocks overlapping starts with a flag. If the content is already prepared it plays at
 * once. Otherwise it resolves the current source's content ID and auth content type, requests
 * authorisation and hands the response to a callback. That callback plays, does nothing or reports
 * the failure, and then clears the flag. checkIsAllowedToAutoPlay uses the non-interactive check
 * and reduces the outcome to a boolean. When a lookup fails it is reported to the monitor and, if
 * a callback was given, also delivered as a Failure response.
 */
package nl.garnolin.mcdpg.amalia.video.ui.auth

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGVideoAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.model.AuthLevel
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalArgumentException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getAuthLevel
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

internal class VideoAuthGateStarter(
    private val authProvider: MCDPGAuthProvider,
    private val monitor: Monitor
) {

    // Set while a start attempt is in progress; reset by the allowed-to-play callback
    private var isStarting = false

    /**
     * On the normal paths this callback is the only place that clears isStarting, so every exit
     * from playVideo except a thrown exception must end by invoking it.
     */
    private fun createAllowedToPlayCallback(playerManager: PlayerManager): (MCDPGAuthProviderResponse) -> Unit = { response ->
        when (response) {
            MCDPGAuthProviderResponse.Success.Allowed -> playerManager.play()
            MCDPGAuthProviderResponse.Success.NotAllowed -> Unit
            is MCDPGAuthProviderResponse.Failure -> monitor.sendException(response.exception)
        }
        isStarting = false
    }

    /**
     * Only video sources produce a content type; any other source returns null. For example, a
     * video source whose auth level parses to Subscribed yields MCDPGVideoAuthContent.Subscribed
     * carrying the same contentId.
     */
    private fun AmaliaMediaSource.getAuthContentType(contentId: String): MCDPGAuthContent? {
        if (this !is VideoAmaliaMediaSource) {
            return null
        }
        return when (AuthLevel.fromName(getAuthLevel())) {
            is AuthLevel.Auth -> MCDPGVideoAuthContent.Authenticated(contentId)
            is AuthLevel.Free -> MCDPGVideoAuthContent.Free(contentId)
            is AuthLevel.Subscribed -> MCDPGVideoAuthContent.Subscribed(contentId)
        }
    }

    private fun getCurrentSourceAuthContentType(
        playerManager: PlayerManager,
        contentId: String,
        allowToPlayCallback: ((MCDPGAuthProviderResponse) -> Unit)? = null
    ): MCDPGAuthContent? {
        // The return inside let exits the whole function as soon as a type is found; reaching the
        // next line means there is no source or no type.
        playerManager.src?.getAuthContentType(contentId)?.let { return it }
        val exception = AmaliaIllegalArgumentException("Content type is not available")
        monitor.sendException(exception)
        allowToPlayCallback?.invoke(MCDPGAuthProviderResponse.Failure(exception))
        return null
    }

    private fun getCurrentSourceContentId(
        playerManager: PlayerManager,
        allowToPlayCallback: ((MCDPGAuthProviderResponse) -> Unit)? = null
    ): String? {
        // Passing the callback lets a missing ID clear isStarting, so playVideo's early return
        // does not leave the gate shut.
        playerManager.src?.getResolvedContentId()?.let { return it }
        val exception = AmaliaIllegalArgumentException("Content ID is not available")
        monitor.sendException(exception)
        allowToPlayCallback?.invoke(MCDPGAuthProviderResponse.Failure(exception))
        return null
    }

    private fun shouldSkipAuthorisationCheck(playerManager: PlayerManager): Boolean {
        // Prepared content is not authorised again, and playVideo calls play directly.
        return playerManager.contentState.isPrepared
    }

    suspend fun checkIsAllowedToAutoPlay(playerManager: PlayerManager): Boolean {
        // No callback is passed here, so a failed lookup is only monitored and yields false.
        val contentId = getCurrentSourceContentId(playerManager) ?: return false
        val contentAuthContentType = getCurrentSourceAuthContentType(playerManager, contentId) ?: return false
        return when (val authorisationResponse = authProvider.checkPlaybackAuthorisation(contentAuthContentType)) {
            MCDPGAuthProviderResponse.Success.Allowed -> true
            MCDPGAuthProviderResponse.Success.NotAllowed -> false
            is MCDPGAuthProviderResponse.Failure -> {
                monitor.sendException(authorisationResponse.exception)
                false
            }
        }
    }

    suspend fun playVideo(playerManager: PlayerManager) {
        // A second call made while the first is suspended in the authorisation request returns
        // without doing anything.
        if (isStarting) {
            return
        }
        isStarting = true

        val allowToPlayCallback = createAllowedToPlayCallback(playerManager)
        if (shouldSkipAuthorisationCheck(playerManager)) {
            allowToPlayCallback(MCDPGAuthProviderResponse.Success.Allowed)
        } else {
            val contentId = getCurrentSourceContentId(playerManager, allowToPlayCallback) ?: return
            val contentType = getCurrentSourceAuthContentType(playerManager, contentId, allowToPlayCallback) ?: return
            // A thrown exception, cancellation included, bypasses the callback. The flag is
            // therefore cleared here before rethrowing; otherwise every later playVideo call would
            // return early.
            val authorisationResponse = try {
                authProvider.requestPlaybackAuthorisation(contentType)
            } catch (e: Throwable) {
                isStarting = false
                throw e
            }
            allowToPlayCallback(authorisationResponse)
        }
    }
}
