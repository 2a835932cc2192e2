/*
 * Registers PreviewVideoShowsPageSkeleton with Showkase in Default Group at a 768 by 1080 dp
 * portrait tablet size.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key numbers 9_11 follow the phone entry's 9_9 and the landscape entry's 9_10. All three
 * display names share the index 9.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletontabletportrait911: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-tabletportrait-9_11_null",
    "Default Group",
    "PreviewVideoShowsPageSkeleton - tablet portrait - 9",
    "",
    @Composable { PreviewVideoShowsPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 768,
    heightDp = 1080
)
