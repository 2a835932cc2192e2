/*
 * Chooses snackbar visuals for an error. Video data not-found exceptions are mapped to a not-found
 * type and built by the not-found factory, and every other throwable goes to the shared visuals
 * factory. As a result, the not-found path always shows a go-back action and stays on screen
 * indefinitely. Other errors get whatever the shared factory produces.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.error

import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoDataNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoKeywordNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoPageNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoPlaylistNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoProductionNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoSegmentNotFoundException
import nl.garnolin.mcdpg.amalia.destination.video.data.exception.AmaliaVideoShowNotFoundException

internal class SnackbarVisualsFactory(
    private val visualsFactory: AmaliaSnackbarVisualsFactory,
    private val notFoundVisualsFactory: NotFoundSnackbarVisualsFactory
) {
    /**
     * This when has no else branch, so it must list every subtype of the not-found exception, and
     * a new subtype needs its own case here. Segment and keyword misses both map to Tag, and page
     * misses map to Misc.
     */
    private fun AmaliaVideoDataNotFoundException.toSnackbarType(): NotFoundSnackbarType {
        return when (this) {
            is AmaliaVideoShowNotFoundException -> NotFoundSnackbarType.Show
            is AmaliaVideoPlaylistNotFoundException -> NotFoundSnackbarType.Playlist
            is AmaliaVideoProductionNotFoundException -> NotFoundSnackbarType.Production
            is AmaliaVideoSegmentNotFoundException,
            is AmaliaVideoKeywordNotFoundException -> NotFoundSnackbarType.Tag
            is AmaliaVideoPageNotFoundException -> NotFoundSnackbarType.Misc
        }
    }

    /**
     * For example, an AmaliaVideoSegmentNotFoundException becomes Tag, and the not-found factory
     * then shows the page-not-found text with a go-back action.
     */
    fun createFrom(e: Throwable): AmaliaSnackbarVisuals {
        return when (e) {
            is AmaliaVideoDataNotFoundException -> notFoundVisualsFactory.create(e.toSnackbarType())
            else -> visualsFactory.createFrom(e)
        }
    }
}
