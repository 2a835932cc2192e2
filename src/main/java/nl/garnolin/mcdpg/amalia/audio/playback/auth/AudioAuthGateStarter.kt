package nl.garnolin.mcdpg.amalia.audio.playback.auth

import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState

/**
 * [AudioAuthGateStarter] manages the authentication process required for audio playback.
 *
 * It verifies whether the user is allowed to play audio content based on the authentication state and handles the playback action accordingly.
 *
 * @param authProvider Provides the authentication service for audio playback.
 * @param authContentMapper Maps audio content to the authentication provider's format.
 * @param monitor Sends exceptions to the monitoring system.
 */
internal class AudioAuthGateStarter(
    private val authProvider: MCDPGAuthProvider,
    private val authContentMapper: AuthAudioContentMapper,
    private val monitor: Monitor
) {
    /**
     * [isStarting] Indicates whether authentication checks are in progress.
     * Prevents multiple authentication checks from being initiated simultaneously.
     */
    private var isStarting: Boolean = false

    /**
     * Attempts to start the audio playback.
     *
     * This function checks if the user is authorized to play the audio content.
     * It then handles the playback action based on the authentication result.
     *
     * @param player The audio player instance to control the playback.
     * @param onResult Receives the authorisation response.
     */
    suspend fun playAudioContent(
        player: AmaliaAudioPlayer,
        onResult: (MCDPGAuthProviderResponse) -> Unit
    ) {
        // Starts playback when allowed, reports failures, then releases the guard and forwards the response
        fun onResult(result: MCDPGAuthProviderResponse) {
            when (result) {
                // A refusal neither plays nor reports an exception; the caller learns of it only
                // through the forwarded response.
                MCDPGAuthProviderResponse.Success.NotAllowed -> Unit
                MCDPGAuthProviderResponse.Success.Allowed -> player.play()
                is MCDPGAuthProviderResponse.Failure -> monitor.sendException(result.exception)
            }
            // The guard is cleared before forwarding the result, so a caller that starts playback
            // again from inside its callback is not dropped.
            isStarting = false
            onResult.invoke(result)
        }

        // A call made while an earlier check is still pending does nothing at all and its callback
        // never fires, so rapid taps cannot start playback twice.
        if (isStarting.not()) {
            isStarting = true

            // When playback already has content, authorisation is not requested again and the
            // result is reported as allowed straight away, which also calls play.
            if (shouldSkipAuthCheck(player)) {
                onResult(result = MCDPGAuthProviderResponse.Success.Allowed)
            } else {
                val response = try {
                    val playable = player.playable
                    val content = authContentMapper.from(playable)
                    authProvider.requestPlaybackAuthorisation(content = content)
                } catch (e: Throwable) {
                    isStarting = false
                    throw e
                }

                // The guard stays set until this callback runs, so a provider that never answers
                // blocks every later start on this instance.
                onResult(response)
            }
        }
    }

    /**
     * Determines whether authentication checks should be skipped based on the current playback state of the audio player.
     * @param player The audio player instance to check the playback state.
     * @return `true` if the current playback state is [AmaliaAudioPlayerPlaybackState.Content],
     * `false` if it is [AmaliaAudioPlayerPlaybackState.Inactive].
     */
    private fun shouldSkipAuthCheck(player: AmaliaAudioPlayer): Boolean =
        when (player.state.playbackState) {
            // If the audio player is in the inactive state, the user is trying to play the audio for the first time
            is AmaliaAudioPlayerPlaybackState.Inactive -> false
            // In the content state the user was already authorized, so the auth check can be skipped
            is AmaliaAudioPlayerPlaybackState.Content -> true
        }
}
