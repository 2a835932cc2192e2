/*
 * Registers the podcast carousel section preview as a Showkase browser entry in "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The first string joins the package, group and preview name, and rendering is handed to the
 * matching singleton's lambda1.
 */
internal val defaultGroupPreviewPodcastCarouselSection: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewPodcastCarouselSection_0_null",
        "Default Group",
        "PreviewPodcastCarouselSection",
        "",
        DefaultGroupPreviewPodcastCarouselSectionComposableSingletons.lambda1,
        null,
        false,
    )
