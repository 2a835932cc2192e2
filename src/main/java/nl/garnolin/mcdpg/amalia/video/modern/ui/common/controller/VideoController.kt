/*
 * Defines the contract between the video UI and its controller. The UI reads state and reports
 * taps, seeks, volume changes and track choices through these methods.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller

import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoClickout
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack

interface VideoController {

    /**
     * This is read-only to callers, and implementations replace it as playback changes.
     */
    val state: VideoControllerState

    fun onClickOut(clickout: AmaliaVideoClickout)
    fun onPause()
    fun onPlay()
    fun onSeek(fraction: Float)
    fun onSeekStart()
    fun onSeekStop()
    fun setVolume(volume: AmaliaPlayerVolume)
    fun toggleInterface()
    fun togglePlay()
    fun toggleVolume()
    fun showQualityPicker(tracks: List<AmaliaVideoTrack.VideoTrack>)
    fun showSubtitlesPicker(tracks: List<AmaliaVideoTrack.SubtitleTrack>)
    fun hideTrackPicker()
    fun selectAdaptiveQuality()
    fun selectTrack(track: AmaliaVideoTrack)
    fun disableSubtitleTrack()
}
