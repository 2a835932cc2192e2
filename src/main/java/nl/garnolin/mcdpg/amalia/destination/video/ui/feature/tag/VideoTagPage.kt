/*
 * Chooses what a tag page shows from its state: a skeleton grid while loading, or the content with
 * its toolbar once loaded, always drawn over a full-size box filled with the theme's primary
 * colour.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors

@Composable
public fun VideoTagPage(
    state: VideoTagPageState,
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData?) -> Unit
) {
    Box(
        Modifier
            .background(LocalAmaliaColors.current.primary)
            .fillMaxSize()
    ) {
        // Any other state draws nothing, which leaves only the coloured background.
        when (state) {
            is VideoTagPageState.Loading -> VideoTagPageSkeleton()
            is VideoTagPageState.Content -> VideoTagPageContent(state, onBackClick, onLinkClick)
            else -> {}
        }
    }
}
