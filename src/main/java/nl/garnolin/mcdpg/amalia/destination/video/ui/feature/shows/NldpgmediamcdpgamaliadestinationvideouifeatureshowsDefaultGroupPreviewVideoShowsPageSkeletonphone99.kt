/*
 * Registers the no-argument PreviewVideoShowsPageSkeleton composable, from the shows package
 * rather than show, with Showkase in Default Group. It uses a 360 by 640 dp phone size.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key starts with the shows package name, which separates it from the single show page
 * entries.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletonphone99: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-phone-9_9_null",
    "Default Group",
    "PreviewVideoShowsPageSkeleton - phone - 9",
    "",
    @Composable { PreviewVideoShowsPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 360,
    heightDp = 640
)
