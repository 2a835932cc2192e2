/*
 * Registers PreviewVideoLoadableListSection in Showkase's Default Group; the display name passed
 * third matches the preview function name exactly, and the empty fourth argument supplies no
 * description text.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLoadableListSection =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoLoadableListSection_0_null",
        "Default Group",
        "PreviewVideoLoadableListSection",
        "",
        { PreviewVideoLoadableListSection() },
        null,
        false
    )
