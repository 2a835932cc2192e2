/*
 * Holds a composable lambda that draws VideoHero from preview data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData

internal object `ComposableSingletons$VideoHeroKt` {
    /**
     * The link callback ignores both of its arguments, and favourites and push are null rather
     * than the EMPTY values other entries pass.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        VideoHero(
            data = getPreviewVideoHeroData(),
            onLinkClick = { _, _ -> },
            favouritesParameters = null,
            pushSubscriptionParameters = null,
        )
    }
}
