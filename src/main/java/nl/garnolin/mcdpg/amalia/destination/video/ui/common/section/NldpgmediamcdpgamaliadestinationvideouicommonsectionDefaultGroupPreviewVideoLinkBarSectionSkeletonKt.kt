/*
 * Registers PreviewVideoLinkBarSectionSkeleton beside PreviewVideoLinkBarSection in Default Group;
 * the two entries differ only in key, display name and which preview function the lambda calls.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionSkeleton =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoLinkBarSectionSkeleton_0_null",
        "Default Group",
        "PreviewVideoLinkBarSectionSkeleton",
        "",
        { PreviewVideoLinkBarSectionSkeleton() },
        null,
        false
    )
