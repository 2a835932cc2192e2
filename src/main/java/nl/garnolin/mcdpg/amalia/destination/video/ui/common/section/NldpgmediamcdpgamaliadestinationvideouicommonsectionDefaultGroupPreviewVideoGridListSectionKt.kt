/*
 * Exposes PreviewVideoGridListSection to the Showkase browser in Default Group; the key reuses the
 * package and preview name, while the group appears there with its space removed.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSection =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoGridListSection_0_null",
        "Default Group",
        "PreviewVideoGridListSection",
        "",
        { PreviewVideoGridListSection() },
        null,
        false
    )
