/*
 * Registers PreviewVideoGridListSectionSkeleton in Showkase at a phone size of 360 by 640 dp; it
 * is the first of three entries that share this preview and differ by key and display name.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletonphone0 =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoGridListSectionSkeleton-phone-0_0_null",
        "Default Group",
        "PreviewVideoGridListSectionSkeleton - phone - 0",
        "",
        { PreviewVideoGridListSectionSkeleton() },
        null,
        false,
        360,
        640
    )
