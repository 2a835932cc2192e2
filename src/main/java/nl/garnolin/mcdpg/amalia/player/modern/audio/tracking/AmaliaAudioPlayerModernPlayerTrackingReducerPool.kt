/*
 * Keeps one tracking reducer per media id. It creates the reducer through the factory on the first
 * request and drops it on release, so the next request builds a fresh one.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player.AmaliaAudioPlayerModernPlayerTrackingReducer

internal class AmaliaAudioPlayerModernPlayerTrackingReducerPool(
    private val audioTrackingReducerFactory: AmaliaAudioPlayerModernPlayerTrackingReducer.Factory
) {
    private val audioTrackingReducers: MutableMap<String, AmaliaAudioPlayerModernPlayerTrackingReducer> =
        mutableMapOf()

    fun get(playable: AmaliaAudioPlayable): AmaliaAudioPlayerModernPlayerTrackingReducer {
        // Playables with the same mediaId share one reducer, and the factory runs only when no
        // entry exists yet.
        return audioTrackingReducers.getOrPut(playable.mediaId) {
            audioTrackingReducerFactory.create(playable)
        }
    }

    fun release(playable: AmaliaAudioPlayable) {
        audioTrackingReducers.remove(playable.mediaId)
    }
}
