/*
 * Registers PreviewVideoShowsPageSkeleton with Showkase in Default Group at 1080 by 720 dp. It is
 * wider than tall, giving a landscape layout.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Named arguments follow the four positional ones. isDefaultStyle false and the fixed dimensions
 * set how this preview is shown.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletontabletlandscape910: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-tabletlandscape-9_10_null",
    "Default Group",
    "PreviewVideoShowsPageSkeleton - tablet landscape - 9",
    "",
    @Composable { PreviewVideoShowsPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 1080,
    heightDp = 720
)
