/*
 * Does one activity start and expects no result; of the five parameters only the context and video
 * id affect what opens.
 */
package nl.garnolin.mcdpg.amalia.video.recommendations

import android.content.Context
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGAmaliaVideoOverlayFactory

/**
 * Opens a video with its recommendations: the video overlay of [MCDPGAmaliaVideoOverlayFactory]
 * (player, the production's details and the related productions). Playing the next
 * recommendation follows the overlay module's features (set from the same flag), so [playNext]
 * adds nothing here; region and screen name have no place in the overlay's request.
 */
object MCDPGVideoRecommendationsLauncher {
    @Suppress("UNUSED_PARAMETER")
    fun launch(context: Context, videoId: String, region: String, screenName: String?, playNext: Boolean) {
        // The intent is started straight from the given context, so this must run where that
        // context may start an activity.
        context.startActivity(MCDPGAmaliaVideoOverlayFactory.create(context, videoId))
    }
}
