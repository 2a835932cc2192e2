/*
 * Adapts a TrackManagerLegacy to the TrackManagerDelegate contract. Every call and property read
 * goes straight to the wrapped manager, except auto-selection, which is worked out from the
 * manager's preferences and overrides.
 */
package nl.garnolin.mcdpg.amalia.player.compat.trackmanager

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.TrackManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

internal class TrackManagerDelegateLegacy(private val trackManager: TrackManagerLegacy): TrackManagerDelegate {
  override fun isAutoSelected(type: AmaliaTrackInfoType): Boolean {
    // A type counts as auto only when the preferred video bitrate equals the string "auto" and
    // that type has no overrides. The bitrate preference is checked for every type, subtitles
    // included.
    return trackManager.trackManagerPrefs.preferredVideoBitrate == "auto" && trackManager.getOverrides(type).isEmpty()
  }

  override fun getSelectedTrackInfo(type: AmaliaTrackInfoType): AmaliaTrackInfo? {
    return trackManager.getSelectedTrackInfo(type)
  }

  override val videoTrackInfos: List<AmaliaTrackInfo> get() {
    return trackManager.videoTrackInfos
  }

  override val subtitleTrackInfos: List<AmaliaTrackInfo> get() {
    return trackManager.subtitleTrackInfos
  }

  override fun disableTrack(trackInfoType: AmaliaTrackInfoType) {
    trackManager.disableTrack(trackInfoType)
  }

  override fun selectTrack(trackInfo: AmaliaTrackInfo) {
    trackManager.selectTrack(trackInfo)
  }

  override fun selectAdaptiveVideo() {
    trackManager.selectAdaptiveVideo()
  }
}
