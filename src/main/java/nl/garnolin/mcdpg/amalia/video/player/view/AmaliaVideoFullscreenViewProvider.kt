/*
 * Fullscreen host contract: exposes the video surface and ad container, and receives video size
 * changes.
 */
package nl.garnolin.mcdpg.amalia.video.player.view

import android.view.SurfaceView
import android.view.ViewGroup

import androidx.media3.common.VideoSize

interface AmaliaVideoFullscreenViewProvider {

    val surfaceView: SurfaceView

    val adContainer: ViewGroup

    fun updateVideoSize(videoSize: VideoSize)
}
