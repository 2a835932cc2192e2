/*
 * Holds a composable lambda that renders VideoLinkBar with preview link-bar data and a link
 * callback that does nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

internal object `ComposableSingletons$VideoLinkBarKt` {
    /**
     * The lambda is a field set up once with the object, so repeated reads return the same
     * instance rather than a new one.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        // Favourites and push are given EMPTY rather than null, matching VideoLegacyDetails.
        VideoLinkBar(
            data = getPreviewVideoLinkBarData(),
            onLinkClick = {},
            favouritesParameters = FavouritesParameters.EMPTY,
            pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
        )
    }
}
