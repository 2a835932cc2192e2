/*
 * Defines the track operations a player offers to this compatibility layer: checking
 * auto-selection, reading the selected and available video and subtitle tracks, and disabling or
 * selecting tracks.
 */
package nl.garnolin.mcdpg.amalia.player.compat.trackmanager

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

interface TrackManagerDelegate {
  fun isAutoSelected(type: AmaliaTrackInfoType): Boolean
  fun getSelectedTrackInfo(type: AmaliaTrackInfoType): AmaliaTrackInfo?
  val videoTrackInfos: List<AmaliaTrackInfo>
  val subtitleTrackInfos: List<AmaliaTrackInfo>
  fun disableTrack(trackInfoType: AmaliaTrackInfoType)
  fun selectTrack(trackInfo: AmaliaTrackInfo)
  fun selectAdaptiveVideo()
}
