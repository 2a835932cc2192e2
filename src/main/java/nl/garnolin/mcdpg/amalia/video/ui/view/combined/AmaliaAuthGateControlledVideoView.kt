/*
 * Makes the controlled video view run playback through an auth gate. The gate starter comes lazily
 * from the Koin container, and each setSource call forwards to the base class's internal overload
 * with two hooks from the starter: its auto-play check and its auth-checked play action.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import android.util.AttributeSet
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.video.ui.auth.VideoAuthGateStarter

/**
 * Extension of [ControlledVideoView] to add gate control to the playback of the default constructed view
 */
open class AmaliaAuthGateControlledVideoView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ControlledVideoView(
            context,
            attrs,
            defStyleAttr,
        ) {
        // Resolved on first access. The bound references below read it, so this happens on the
        // first setSource call, even when the source is null.
        private val authGateStarter: VideoAuthGateStarter by lazy {
            AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get()
        }

        override fun setSource(
            mediaSource: VideoAmaliaMediaSource?,
            playerKey: String?,
            callback: SourceResolverCallback?,
        ) {
            // A null mediaSource still reaches the base class, which then releases the view.
            super.setSource(
                mediaSource = mediaSource,
                playerKey = playerKey,
                callback = callback,
                preAutoPlayCheck = authGateStarter::checkIsAllowedToAutoPlay,
                playWithAuthCheck = authGateStarter::playVideo,
            )
        }
    }
