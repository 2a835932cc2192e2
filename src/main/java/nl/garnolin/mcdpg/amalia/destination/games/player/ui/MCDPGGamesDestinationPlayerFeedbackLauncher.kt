package nl.garnolin.mcdpg.amalia.destination.games.player.ui

import android.content.Context

/**
 * Launches the feedback dialogue for the games destination and its player.
 */
public fun interface MCDPGGamesDestinationPlayerFeedbackLauncher {

    /**
     * Invoke the launch of the feedback dialogue
     * @param activityContext The context of an activity that requests the navigation.
     */
    public operator fun invoke(activityContext: Context)
}
