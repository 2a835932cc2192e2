/*
 * Registers the keyword page as a type-safe navigation destination. The route's fields are decoded
 * from the back stack entry and turned into the arguments VideoKeywordPage expects.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.amaliaVideoPageConfigTypeMap

/**
 * Holds mountpoint and wallType as separate fields rather than one AmaliaVideoPageConfig. Together
 * with keywordId, they identify the destination.
 */
@Serializable
internal data class VideoKeywordPageRoute(
    val keywordId: String,
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType,
)

/**
 * The back and link callbacks are passed through unchanged, so the host graph decides where each
 * one leads.
 */
internal fun NavGraphBuilder.keywordPage(
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
) {
    /**
     * Decoding the route uses amaliaVideoPageConfigTypeMap for the argument types it maps.
     */
    composable<VideoKeywordPageRoute>(
        typeMap = amaliaVideoPageConfigTypeMap,
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<VideoKeywordPageRoute>()

        // Rebuilds the page config from the two flat route fields.
        VideoKeywordPage(
            keywordId = route.keywordId,
            pageConfig = AmaliaVideoPageConfig(
                mountpoint = route.mountpoint,
                wallType = route.wallType,
            ),
            onBackClick = onBackClick,
            onLinkClick = onLinkClick,
        )
    }
}
