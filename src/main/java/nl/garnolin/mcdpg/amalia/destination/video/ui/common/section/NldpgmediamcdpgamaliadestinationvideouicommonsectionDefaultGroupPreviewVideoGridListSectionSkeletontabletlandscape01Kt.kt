/*
 * Registers the same PreviewVideoGridListSectionSkeleton preview at 1080 by 720 dp, wider than
 * tall for tablet landscape; its key carries index 1 and a device segment unlike the phone and
 * portrait entries.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletlandscape01 =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoGridListSectionSkeleton-tabletlandscape-0_1_null",
        "Default Group",
        "PreviewVideoGridListSectionSkeleton - tablet landscape - 0",
        "",
        { PreviewVideoGridListSectionSkeleton() },
        null,
        false,
        1080,
        720
    )
