package nl.garnolin.mcdpg.amalia.video.player.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState

/**
 * A video playback state that carries progress.
 */
sealed interface AmaliaVideoProgressState : AmaliaProgressState
