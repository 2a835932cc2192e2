/*
 * Marks each source set on this auth-gated video view as native-embed in the tracker properties,
 * keyed by the player key or else the source's unique identifier, then hands the source to the
 * parent view.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import properties.TrackerProperties as OtherTrackerProperties
import properties.TrackerProperties
import android.content.Context
import android.util.AttributeSet
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

class MCDPGEmbedControlledVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AmaliaAuthGateControlledVideoView(context, attrs, defStyleAttr) {
    override fun setSource(
        mediaSource: VideoAmaliaMediaSource?,
        playerKey: String?,
        callback: SourceResolverCallback?
    ) {
        // An explicit playerKey wins over the source identifier; if both are null, no tracking
        // value is written and super gets a null key.
        val requestKey: String? = playerKey
            ?: mediaSource?.uniqueIdentifier

        // Mark the playback mode as native-embed for this player key
        requestKey?.also {
            TrackerProperties.addValue(requestKey, KEY_PLAYER_PLAYBACK_MODE, VALUE_NATIVE_EMBED)
            OtherTrackerProperties.addValue(requestKey, KEY_PLAYER_PLAYBACK_MODE, VALUE_NATIVE_EMBED)
        }

        // The resolved key is passed on rather than the original playerKey, so the parent uses the
        // key the tracking value was stored under.
        super.setSource(mediaSource, requestKey, callback)
    }

    private companion object {
        const val KEY_PLAYER_PLAYBACK_MODE = "playerPlaybackMode"
        const val VALUE_NATIVE_EMBED = "native-embed"
    }
}
