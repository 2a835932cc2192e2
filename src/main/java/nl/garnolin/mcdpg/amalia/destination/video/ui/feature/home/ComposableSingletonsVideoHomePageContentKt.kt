/*
 * Wraps VideoHomePageContent in a stored no-argument composable, passing it
 * previewVideoHomePageState and the EMPTY favourites and push-subscription parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

/**
 * The callback does nothing, and MutableStateFlow(Unit) is built again on every composition
 * because nothing remembers it.
 */
internal val videoHomePageContentPreview: @Composable () -> Unit = {
    VideoHomePageContent(
        previewVideoHomePageState,
        FavouritesParameters.EMPTY,
        PushSubscriptionParameters.EMPTY,
        {},
        MutableStateFlow(Unit)
    )
}
