/*
 * Registers the production overlay as a bottom-sheet destination and provides the matching call
 * that navigates to it. The caller side URL-encodes the production id and the names of the two
 * enums into path segments. The destination side reads each segment back, decodes it and turns the
 * names back into enum values for the page config. Both sides must use the same segment order.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import nl.garnolin.mcdpg.amalia.common.compose.navigation.requireString
import nl.garnolin.mcdpg.amalia.common.compose.navigation.urlDecode
import nl.garnolin.mcdpg.amalia.common.compose.navigation.urlEncode
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

private const val PATH = "production"
private const val PRODUCTION_ID = "productionId"
private const val MOUNTPOINT = "mountpoint"
private const val WALL_TYPE = "wallType"
/**
 * Route pattern with three required path arguments in the order id, mountpoint, wall type;
 * navigateToProduction builds its string in this same order.
 */
const val PRODUCTION_OVERLAY_ROUTE = "$PATH/{$PRODUCTION_ID}/{$MOUNTPOINT}/{$WALL_TYPE}"

public fun NavController.navigateToProduction(
    productionId: String,
    mountpoint: AmaliaVideoMountpoint,
    wallType: AmaliaVideoWallType,
) {
    // Each segment is URL-encoded, so an id containing a slash or another reserved character
    // cannot split into extra segments and fail to match the pattern.
    navigate(
        "$PATH/${productionId.urlEncode()}/${mountpoint.name.urlEncode()}/${wallType.name.urlEncode()}",
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
public fun NavGraphBuilder.productionPage(
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
) {
    // The sheet's dismiss request reuses onBackClick, so closing the sheet behaves like going
    // back.
    bottomSheet(
        route = PRODUCTION_OVERLAY_ROUTE,
    ) { backStackEntry ->
        val productionId = backStackEntry.requireString(PRODUCTION_ID).urlDecode()
        // AmaliaVideoMountpoint.valueOf and AmaliaVideoWallType.valueOf below throw
        // IllegalArgumentException unless the decoded text exactly matches a constant name, so
        // only names written by navigateToProduction are accepted.
        val mountpoint = backStackEntry.requireString(MOUNTPOINT).urlDecode()
        val wallType = backStackEntry.requireString(WALL_TYPE).urlDecode()
        ProductionOverlay(
            productionId = productionId,
            pageConfig = AmaliaVideoPageConfig(
                mountpoint = AmaliaVideoMountpoint.valueOf(mountpoint),
                wallType = AmaliaVideoWallType.valueOf(wallType),
            ),
            onDismissRequest = onBackClick,
            onLinkClick = onLinkClick,
        )
    }
}
