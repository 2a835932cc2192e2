/*
 * Registers the PreviewVideoCarouselSectionSkeleton preview with Showkase under Default Group,
 * with an empty description, no style name, not marked as the default style, and no fixed size.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionSkeleton =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoCarouselSectionSkeleton_0_null",
        "Default Group",
        "PreviewVideoCarouselSectionSkeleton",
        "",
        { PreviewVideoCarouselSectionSkeleton() },
        null,
        false
    )
