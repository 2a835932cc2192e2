package nl.garnolin.mcdpg.amalia.video.overlay.ui.widget

import android.content.Context
import android.util.AttributeSet
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.NativeOverlayUsecase
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.util.platform.ext.getColorFromAttr
import nl.garnolin.mcdpg.amalia.video.overlay.R
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView

/**
 * The OverlayControlledVideoView is a [ControlledVideoView] whose video view is placed on the overlay stack.
 * Every [VideoAmaliaMediaSource] passed to [setSource] gets a [NativeOverlayUsecase] built from the current theme's
 * colorPrimary and colorOnPrimary attributes before it is handed over to [ControlledVideoView.setSource].
 */
class OverlayControlledVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ControlledVideoView(context, attrs) {

    /**
     * Placing the video view on the overlay stack at construction means every source set later
     * plays there; nothing in this class moves it back.
     */
    init {
        binding.videoview.stackIndex = StackIndex.OVERLAY
    }

    /**
     * Sets a [NativeOverlayUsecase] on the [VideoAmaliaMediaSource], to create the looks for the Native Overlay UI.
     * @return the same [VideoAmaliaMediaSource], now carrying the [NativeOverlayUsecase].
     */

    private fun applyUsecase(mediaSource: VideoAmaliaMediaSource): VideoAmaliaMediaSource {
        // The colors are read from the theme at each call, so a source set after a theme change
        // picks up the new colors.
        val defaultBackgroundColor = context.getColorFromAttr(R.attr.colorPrimary)
        val defaultColorOnPrimary = context.getColorFromAttr(R.attr.colorOnPrimary)
        // The use case is set on the caller's own object, not a copy, so the caller's source
        // carries it after this call too.
        mediaSource.usecase = NativeOverlayUsecase(defaultBackgroundColor, defaultColorOnPrimary)
        return mediaSource
    }

    /**
     * Sets an [VideoAmaliaMediaSource] to the [ControlledVideoView] and decorates it with the looks for the Native Overlay UI.
     */
    override fun setSource(
        mediaSource: VideoAmaliaMediaSource?,
        playerKey: String?,
        callback: SourceResolverCallback?
    ) {
        // A null source skips the use case and is still passed on, so the parent's handling of
        // null is kept.
        val wrappedMediaSource: VideoAmaliaMediaSource? = mediaSource?.let { applyUsecase(it) }
        super.setSource(wrappedMediaSource, playerKey, callback)
    }
}
