/*
 * Bridges IMA ad events and ad errors into player state actions. It wraps each event as
 * AdStateChange or AdError and hands it to onAction. It logs only when loggingEnabled is true.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerStateAction

internal class VideoPlayerAdListener(
    val onAction: (AmaliaVideoPlayerStateAction) -> Unit
) : AdEvent.AdEventListener,
    AdErrorEvent.AdErrorListener {

    private var loggingEnabled = false

    override fun onAdError(event: AdErrorEvent) {
        if (loggingEnabled) log("AdEvent: $event", event.error)
        onAction(AmaliaVideoPlayerStateAction.AdError(event))
    }

    override fun onAdEvent(event: AdEvent) {
        if (loggingEnabled) log("AdEvent: $event")
        onAction(AmaliaVideoPlayerStateAction.AdStateChange(event))
    }
}
