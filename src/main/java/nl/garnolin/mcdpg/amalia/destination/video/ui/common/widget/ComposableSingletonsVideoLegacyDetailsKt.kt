/*
 * Holds a composable lambda that renders VideoLegacyDetails from preview featured metadata, with a
 * link callback that does nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

/**
 * The field is created once with the object, so every read returns the same lambda instance.
 */
internal object `ComposableSingletons$VideoLegacyDetailsKt` {
    /**
     * Favourites and push receive their EMPTY constants rather than null.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        VideoLegacyDetails(
            data = getPreviewVideoFeaturedMetaData(),
            onLinkClick = {},
            favouritesParameters = FavouritesParameters.EMPTY,
            pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
        )
    }
}
