/*
 * Holds a preview composable that renders the video link bar section from sample data. Link clicks
 * are ignored, and the favourites and push-subscription parameters are empty.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

internal object VideoLinkBarSectionComposableSingletons {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        VideoLinkBarSection(
            data = getPreviewVideoLinkBarData(),
            onLinkClick = {},
            favouritesParameters = FavouritesParameters.EMPTY,
            pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
        )
    }
}
