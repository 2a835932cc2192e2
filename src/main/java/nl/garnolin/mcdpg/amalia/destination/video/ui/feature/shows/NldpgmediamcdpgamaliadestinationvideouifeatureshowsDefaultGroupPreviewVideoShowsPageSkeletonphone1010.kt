/*
 * Registers PreviewVideoShowsPageSkeleton with Showkase as a phone entry in Default Group, with no
 * description and no style.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The trailing 360 and 640 set the canvas width and height in dp, so it is taller than wide.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletonphone1010: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-phone-10_10_null",
        "Default Group",
        "PreviewVideoShowsPageSkeleton - phone - 10",
        "",
        { PreviewVideoShowsPageSkeleton() },
        null,
        false,
        360,
        640,
    )
