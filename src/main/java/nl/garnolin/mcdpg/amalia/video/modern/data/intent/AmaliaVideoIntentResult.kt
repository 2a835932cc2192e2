package nl.garnolin.mcdpg.amalia.video.modern.data.intent

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

/**
 * Represents the result of resolving an [AmaliaVideoIntent].
 *
 * This is a sealed interface with two possible outcomes:
 * - [Success] indicates that a [playable] media item was successfully resolved from the intent.
 * - [Failure] indicates that an error occurred during resolution.
 */
internal sealed interface AmaliaVideoIntentResult {
    /**
     * Indicates that the intent was successfully resolved into a playable object.
     *
     * @property playable The resolved video item that can be played by the player.
     */
    data class Success(
        val playable: AmaliaVideoPlayable,
    ) : AmaliaVideoIntentResult

    /**
     * Indicates that the intent could not be resolved due to an error.
     *
     * @property error The error that occurred during resolution.
     */
    data class Failure(
        val error: AmaliaException,
    ) : AmaliaVideoIntentResult
}
