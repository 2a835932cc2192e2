/*
 * Registers the skeleton variant of the video banner section preview as a Showkase browser entry.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Uses the same "Default Group" label as the other section previews, so the browser groups them
 * together.
 */
internal val defaultGroupPreviewVideoBannerSectionSkeleton: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoBannerSectionSkeleton_0_null",
        "Default Group",
        "PreviewVideoBannerSectionSkeleton",
        "",
        DefaultGroupPreviewVideoBannerSectionSkeletonComposableSingletons.lambda1,
        null,
        false,
    )
