package nl.garnolin.mcdpg.amalia.video.overlay.ui

import android.content.Context
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayActivity
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties

/**
 * This class is responsible for launching the overlay
 */
object MCDPGVideoOverlayLauncher {
    /**
     * Method to launch the mc video overlay for a given production id with/without tracking parameters
     * @param context Accessible context to start activity
     * @param productionId The id of the production to show
     * @param adProperties Contains the properties used for ad tracking
     * @param userId The user's id
     */
    fun launch(
        context: Context,
        productionId: String,
        adProperties: MCDPGAdTrackingProperties,
        userId: String? = null,
    ) {
        // Starts from whatever context is given; starting an activity from a non-Activity context
        // may need FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(
            VideoOverlayActivity.createIntent(
                context,
                productionId,
                adProperties,
                userId
            )
        )
    }
}
