/*
 * Registers PreviewVideoGridListSectionSkeleton at 768 by 1080 dp, taller than wide for tablet
 * portrait; its key carries index 2, after the phone entry at 0 and the landscape entry at 1.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletportrait02 =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoGridListSectionSkeleton-tabletportrait-0_2_null",
        "Default Group",
        "PreviewVideoGridListSectionSkeleton - tablet portrait - 0",
        "",
        { PreviewVideoGridListSectionSkeleton() },
        null,
        false,
        768,
        1080
    )
