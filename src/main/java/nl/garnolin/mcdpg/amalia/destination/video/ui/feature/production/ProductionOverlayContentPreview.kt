/*
 * Renders ProductionOverlayContent with fixed preview state and page config, and with empty
 * favourites and push-subscription parameters, so no favourites or push data is needed to show it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors

/**
 * Colours come from LocalAmaliaColors at composition time, so the primary background follows the
 * surrounding theme; onAction and onLinkClick are empty, so taps do nothing.
 */
internal val ProductionOverlayContentPreview: @Composable () -> Unit = {
    val colors = LocalAmaliaColors.current
    ProductionOverlayContent(
        state = previewProductionOverlayContentState,
        pageConfig = previewVideoPageConfig,
        favouritesParameters = FavouritesParameters.EMPTY,
        pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
        modifier = Modifier
            .background(colors.primary),
        onAction = {},
        onLinkClick = { _, _ -> },)
}
