/*
 * Keeps one tracking reducer per media id, builds it lazily through the injected factory and drops
 * it on release, so that control clicks and state changes for the same media reach one reducer.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking

import java.util.LinkedHashMap

import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player.AmaliaVideoPlayerModernPlayerTrackingReducer

class AmaliaVideoPlayerModernPlayerTrackingReducerPool internal constructor(
    private val videoTrackingReducerFactory: AmaliaVideoPlayerModernPlayerTrackingReducer.Factory
) {

    private val videoTrackingReducers: MutableMap<String, AmaliaVideoPlayerModernPlayerTrackingReducer> = LinkedHashMap()

    internal fun get(playable: AmaliaVideoPlayable): AmaliaVideoPlayerModernPlayerTrackingReducer {
        // Keyed by mediaId, so two playables with the same id share the reducer that was created
        // for the first of them.
        return videoTrackingReducers.getOrPut(
            key = playable.mediaId,
            defaultValue = {
                videoTrackingReducerFactory.create(playable)
            }
        )
    }

    /**
     * Removing an id that is not pooled changes nothing, and a later get for that id builds a
     * fresh reducer.
     */
    fun release(playable: AmaliaVideoPlayable) {
        videoTrackingReducers.remove(playable.mediaId)
    }
}
