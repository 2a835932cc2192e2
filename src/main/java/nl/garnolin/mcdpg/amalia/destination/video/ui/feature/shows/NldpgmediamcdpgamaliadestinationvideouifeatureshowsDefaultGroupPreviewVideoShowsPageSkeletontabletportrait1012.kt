/*
 * Registers the skeleton preview as a tablet portrait entry in Default Group, alongside the phone
 * and landscape entries.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Width 768 and height 1080 dp give a portrait canvas larger than the phone entry's 360 by 640.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletontabletportrait1012: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows_null_DefaultGroup_PreviewVideoShowsPageSkeleton-tabletportrait-10_12_null",
        "Default Group",
        "PreviewVideoShowsPageSkeleton - tablet portrait - 10",
        "",
        { PreviewVideoShowsPageSkeleton() },
        null,
        false,
        768,
        1080,
    )
