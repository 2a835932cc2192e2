/*
 * Registers PreviewVideoLinkBarSection in the Showkase browser's Default Group; because the
 * trailing width and height arguments are omitted, it has no fixed canvas size, unlike the grid
 * skeleton entries.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSection =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoLinkBarSection_0_null",
        "Default Group",
        "PreviewVideoLinkBarSection",
        "",
        { PreviewVideoLinkBarSection() },
        null,
        false
    )
