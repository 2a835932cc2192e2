/*
 * Exposes PreviewVideoPosterSkeleton to the Showkase browser as one Default Group entry; the
 * composable is only invoked through the lambda when the browser shows it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewVideoPosterSkeleton: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewVideoPosterSkeleton_0_null", "Default Group", "PreviewVideoPosterSkeleton", "", { PreviewVideoPosterSkeleton() }, null, false)
