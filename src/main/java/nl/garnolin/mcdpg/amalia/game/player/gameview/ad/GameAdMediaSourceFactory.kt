/*
 * Creates the media source for a game ad from a game config, using the config's share URL and meta
 * publisher, and then forces ad-style defaults onto the source's options.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.model.ControlOptions
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource

/**
 * Factory that makes a [GameAdMediaSource] with the default game ad settings.
 */
public class GameAdMediaSourceFactory {
    private fun applyDefaultSettings(gameAdMediaSource: GameAdMediaSource): GameAdMediaSource {
        // The copies change only the named fields, so all other playback and control options set
        // by the source stay as they were.
        gameAdMediaSource.playbackOptions = gameAdMediaSource.playbackOptions.copy(autoPlay = true, persistentPosition = false)
        gameAdMediaSource.controlOptions = gameAdMediaSource.controlOptions.copy(navigation = false, primaryUi = true)

        return gameAdMediaSource
    }

    public fun fromGameConfig(
        config: AmaliaGameConfig
    ): GameAdMediaSource {
        return GameAdMediaSource(config.share.url, config.meta.publisher)
            .let(::applyDefaultSettings)
    }
}
