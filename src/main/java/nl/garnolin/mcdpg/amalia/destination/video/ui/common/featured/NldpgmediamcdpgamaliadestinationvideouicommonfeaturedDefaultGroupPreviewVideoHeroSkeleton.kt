/*
 * Registers the PreviewVideoHeroSkeleton preview as a Showkase browser component in the "Default
 * Group", with a key built from package and name and an empty description.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSkeleton: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured_null_DefaultGroup_PreviewVideoHeroSkeleton_0_null",
    "Default Group",
    "PreviewVideoHeroSkeleton",
    "",
    { PreviewVideoHeroSkeleton() },
    null,
    false
)
