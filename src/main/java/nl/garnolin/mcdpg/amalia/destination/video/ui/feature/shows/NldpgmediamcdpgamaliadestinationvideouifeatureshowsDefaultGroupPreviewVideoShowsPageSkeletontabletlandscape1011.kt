/*
 * Registers the same skeleton preview as a tablet landscape entry; it differs from the phone and
 * portrait entries only in key, name and size.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Width 1080 and height 720 dp give a landscape canvas, wider than tall by a 3:2 ratio.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletontabletlandscape1011: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-tabletlandscape-10_11_null",
        "Default Group",
        "PreviewVideoShowsPageSkeleton - tablet landscape - 10",
        "",
        { PreviewVideoShowsPageSkeleton() },
        null,
        false,
        1080,
        720,
    )
