/*
 * Picks the playback options that apply to a media source and applies them: autoplay, auto mute
 * and the stored playback speed. handlePlaybackOptions chooses the options and then one of two
 * paths. One path always attempts autoplay. The other allows autoplay only when the production and
 * user auth levels permit it. Both paths then apply mute and speed directly on the caller's
 * thread. Autoplay runs its optional pre-check on the IO dispatcher and hops to the main
 * dispatcher for play(), so it completes after mute and speed are applied.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.playbackoptions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.AuthLevel
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.EmbedUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.ZiggoUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.AudioPlaybackSpeedRepositoryLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getUser
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource

/**
 * Applies the playback options of a media source: autoplay, auto mute and persisted playback speed.
 */
internal class PlaybackOptionsHandler(
    private val playerManager: PlayerManagerLegacy,
    private val audioPlaybackSpeedRepository: AudioPlaybackSpeedRepositoryLegacy,
    private val preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)? = null,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The main scope is used only for play(); the IO scope runs the autoplay pre-check.
     */
    private val mainScope = CoroutineScope(mainDispatcher)
    private val ioScope = CoroutineScope(ioDispatcher)

    /**
     * Autoplay depends on the auth levels, but mute and playback speed are applied either way.
     */
    private fun handleAuthPlaybackOptions(
        playbackOptions: PlaybackOptions,
        requiredAuthLevel: AuthLevel,
        userAuthLevel: AuthLevel
    ) {
        handleAutoPlayLevels(requiredAuthLevel, userAuthLevel, playbackOptions)
        handleCommonPlaybackOptions(playbackOptions)
    }

    private fun handleAutoMute(playbackOptions: PlaybackOptions) {
        // A null or false autoMute leaves the current mute state untouched; this never unmutes.
        if (playbackOptions.autoMute == true) playerManager.setMuted(true)
    }

    private fun handleAutoPlay(playbackOptions: PlaybackOptions) = ioScope.launch {
        // With no pre-check configured, autoplay is allowed. When a check exists, it runs even
        // when autoPlay is not true.
        val allowAutoPlay = preAutoPlayCheck?.invoke(playerManager) ?: true
        if (playbackOptions.autoPlay == true && allowAutoPlay)
            mainScope.launch { playerManager.play() }
    }

    private fun handleAutoPlayLevels(
        prodLevel: AuthLevel,
        userLevel: AuthLevel,
        playbackOptions: PlaybackOptions
    ) {
        // Matches on the enum name string. "subscribed" never autoplays, and unknown names do
        // nothing. "authenticated" autoplays only when the user level compares at or above the
        // production level under AuthLevel's own ordering. "free" autoplays regardless of the
        // user.
        when (prodLevel.name) {
            "subscribed" -> {
            }
            "authenticated" -> {
                if (userLevel >= prodLevel) handleAutoPlay(playbackOptions) else Unit
            }
            "free" -> handleAutoPlay(playbackOptions)
            else -> Unit
        }
    }

    private fun handleCommonPlaybackOptions(playbackOptions: PlaybackOptions) {
        handleAutoMute(playbackOptions)
        handlePersistedAudioPlaybackSpeed()
    }

    private fun handleNonAuthPlaybackOptions(playbackOptions: PlaybackOptions) {
        handleAutoPlay(playbackOptions)
        handleCommonPlaybackOptions(playbackOptions)
    }

    private fun handlePersistedAudioPlaybackSpeed() {
        // A null src yields false, so the speed is left unchanged.
        if (playerManager.src.isPlaybackSpeedSupported())
            playerManager.setPlaybackSpeed(audioPlaybackSpeedRepository.speed)
    }

    /**
     * A ZiggoUsecase counts as embed only when its wrapped clientUsecase is an EmbedUsecase.
     */
    private fun AmaliaMediaSource.isEmbedUsecase(): Boolean = when (this.usecase) {
        is EmbedUsecase -> true
        is ZiggoUsecase -> (this.usecase as ZiggoUsecase).clientUsecase is EmbedUsecase
        else -> false
    }

    /**
     * Only the three audio-style sources get the stored speed. The expression has no else branch,
     * so every source type needs its own branch here for the code to compile.
     */
    private fun AmaliaMediaSource?.isPlaybackSpeedSupported() = when (this) {
        is MyChannelsPodcastMediaSource,
        is ArticleAudioMediaSource,
        is OmnyMediaSource -> true

        is ProductionMediaSource,
        is MyChannelsMediaSource,
        is UrlAdMediaSource,
        is GameAdMediaSource,
        is RadioMediaSource,
        is UrlMediaSource,
        null -> false
    }

    fun handlePlaybackOptions(source: AmaliaMediaSource) {
        // Without production info, the source's own options take the non-auth path, so autoplay
        // ignores auth levels.
        source.getProductionInfo()?.let { prodInfo ->
            val playbackOptions = if (source.isEmbedUsecase()) prodInfo.options else source.playbackOptions

            // Whether preAutoPlayCheck is configured, not what it returns, selects the non-auth
            // path. The auth path runs only when no check was supplied. A missing user level is
            // passed to fromName as an empty string.
            preAutoPlayCheck?.let { handleNonAuthPlaybackOptions(playbackOptions) }
                ?: handleAuthPlaybackOptions(
                    playbackOptions,
                    AuthLevel.fromName(prodInfo.authLevel),
                    AuthLevel.fromName(source.getUser()?.level.orEmpty())
                )
        } ?: handleNonAuthPlaybackOptions(source.playbackOptions)
    }

}
