/*
 * Registers the video carousel section preview as a Showkase browser entry in "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The first string joins the package, group and preview name, and the composable comes from the
 * matching singleton's lambda1.
 */
internal val defaultGroupPreviewVideoCarouselSection: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoCarouselSection_0_null",
        "Default Group",
        "PreviewVideoCarouselSection",
        "",
        DefaultGroupPreviewVideoCarouselSectionComposableSingletons.lambda1,
        null,
        false,
    )
