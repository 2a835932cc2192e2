package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import android.app.Activity

/**
 * An external router for the video destination.
 */
public interface MCDPGVideoDestinationExternalRouter {

    /**
     * Opens the podcast destination.
     * @param activity The activity that requests the navigation.
     */
    public fun openPodcastDestination(activity: Activity)

    /**
     * Opens the podcast show.
     * @param activity The activity that requests the navigation.
     * @param id The id of the podcast show.
     */
    public fun openPodcastShow(
        activity: Activity,
        id: String
    )
}
