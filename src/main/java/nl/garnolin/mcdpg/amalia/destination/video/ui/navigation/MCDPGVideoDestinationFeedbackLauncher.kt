package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import android.content.Context

/**
 * Launches the feedback dialogue for the video destination.
 */
public fun interface MCDPGVideoDestinationFeedbackLauncher {

    /**
     * Invoke the launch of the feedback dialogue
     * @param activityContext The context of an activity that requests the navigation.
     */
    public operator fun invoke(activityContext: Context)
}
