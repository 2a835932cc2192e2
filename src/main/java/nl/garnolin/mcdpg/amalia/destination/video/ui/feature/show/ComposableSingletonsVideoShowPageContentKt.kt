/*
 * Holds one shared composable lambda that draws VideoShowPageContent from
 * getPreviewVideoShowPageContentState, with the EMPTY favourites and push subscription parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

object ComposableSingletonsVideoShowPageContentKt {

    /**
     * onAction is an empty lambda, so any action the content raises while this lambda runs is
     * dropped.
     */
    @JvmField
    val lambda1: @Composable () -> Unit =
        {
            VideoShowPageContent(
                state = getPreviewVideoShowPageContentState(),
                favouritesParameters = FavouritesParameters.Companion.EMPTY,
                pushSubscriptionParameters = PushSubscriptionParameters.Companion.EMPTY,
                onAction = {},)
        }
}
