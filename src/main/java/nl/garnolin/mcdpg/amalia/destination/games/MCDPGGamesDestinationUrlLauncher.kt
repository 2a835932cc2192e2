package nl.garnolin.mcdpg.amalia.destination.games

import android.content.Context

/**
 * Opens a URL from the games destination; the host app decides how (browser, in-app web view).
 */
public fun interface MCDPGGamesDestinationUrlLauncher {

    /**
     * @param activityContext The context of an activity that requests the navigation.
     * @param url The URL to open.
     */
    public operator fun invoke(activityContext: Context, url: String)
}
