/*
 * Satisfies the legacy track-manager interface without exposing any track data. Both track lists
 * are always empty, no track is ever reported as selected, and every type counts as auto-selected.
 * Every selection or disabling call returns without effect.
 */
package nl.garnolin.mcdpg.amalia.player.compat.trackmanager

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

/**
 * This delegate is used to implement the legacy TrackManager interface using the modern api.
 */
internal class TrackManagerDelegateModern: TrackManagerDelegate {
    override val subtitleTrackInfos: List<AmaliaTrackInfo>
        get() = emptyList()
    override val videoTrackInfos: List<AmaliaTrackInfo>
        get() = emptyList()

    override fun disableTrack(trackInfoType: AmaliaTrackInfoType) {
        // no-op
    }

    /**
     * Returns null for every type, so callers must handle the no-selection case.
     */
    override fun getSelectedTrackInfo(type: AmaliaTrackInfoType): AmaliaTrackInfo? {
        return null
    }

    override fun isAutoSelected(type: AmaliaTrackInfoType): Boolean {
        return true
    }

    override fun selectAdaptiveVideo() {
        // no-op
    }

    override fun selectTrack(trackInfo: AmaliaTrackInfo) {
        // no-op
    }
}
