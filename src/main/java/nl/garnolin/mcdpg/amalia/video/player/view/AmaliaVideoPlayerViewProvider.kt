/*
 * Extends Media3's AdViewProvider with a rendering surface, an ad container and a video-size
 * callback, so one view serves both playback and ad overlays.
 */
package nl.garnolin.mcdpg.amalia.video.player.view

import android.view.SurfaceView
import android.view.ViewGroup

import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.AdViewProvider
import androidx.media3.common.VideoSize

interface AmaliaVideoPlayerViewProvider : AdViewProvider {

    override fun getAdViewGroup(): ViewGroup

    override fun getAdOverlayInfos(): List<AdOverlayInfo>

    val surfaceView: SurfaceView

    val adContainer: ViewGroup

    fun updateVideoSize(videoSize: VideoSize)
}
