package nl.garnolin.mcdpg.amalia.video.ui.view.clickout

import browser.LinkOpener

import nl.garnolin.mcdpg.amalia.util.platform.ext.toUriOrNull
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

/**
 * Class to handle clickouts to external URLs.
 *
 * By default the URL is opened from the current activity; this can be changed with [setClickoutAction].
 */
object MCDPGClickoutHandler {

    /**
     * Does nothing when no activity is current or the URL does not parse as a URI.
     */
    private var clickoutAction: (String) -> Unit = { url ->
        AmaliaLifecycle.currentActivity.get()?.let { activity ->
            url.toUriOrNull()?.let {
                LinkOpener.open(it.toString(), null, activity)
            }
        }
    }

    /**
     * Change the click handler.
     *
     * Call this method to override the behavior used when the user clicks on a clickout button (when available).
     *
     * @param action The new clickout handler.
     */
    fun setClickoutAction(action: (String) -> Unit) {
        // Replaces the handler for every clickout view in the process, since this is a single
        // shared object.
        clickoutAction = action
    }

    /**
     * Handle a Clickout action.
     *
     * With the default handler in place, it will attempt to open the URL.
     *
     * @param url The URL that triggered this action.
     */
    fun handle(url: String) {
        // The URL is passed to whichever handler was set last.
        clickoutAction(url)
    }
}
