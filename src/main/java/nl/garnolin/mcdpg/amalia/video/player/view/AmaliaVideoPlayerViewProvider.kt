package nl.garnolin.mcdpg.amalia.video.player.view

import android.view.SurfaceView
import android.view.ViewGroup

import androidx.media3.common.VideoSize

import ads.AdViewHost

/**
 * Player view contract that also serves as the ad view host, exposing its ad view group and
 * overlay infos.
 */
interface AmaliaVideoPlayerViewProvider : AdViewHost {

    override fun getAdViewGroup(): ViewGroup

    override fun getAdOverlayInfos(): List<Any?>

    val surfaceView: SurfaceView

    val adContainer: ViewGroup

    fun updateVideoSize(videoSize: VideoSize)
}
