/*
 * Registers PreviewVideoSectionHeader under Default Group for the Showkase browser; the entry is
 * an internal top-level value, so only code in this module can reference it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoSectionHeader =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoSectionHeader_0_null",
        "Default Group",
        "PreviewVideoSectionHeader",
        "",
        { PreviewVideoSectionHeader() },
        null,
        false
    )
