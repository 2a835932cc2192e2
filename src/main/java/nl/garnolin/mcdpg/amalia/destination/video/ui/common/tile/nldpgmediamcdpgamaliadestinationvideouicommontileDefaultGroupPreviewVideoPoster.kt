/*
 * Registers PreviewVideoPoster as a single Showkase browser entry under Default Group, with an
 * empty description; its key string must differ from every other entry.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewVideoPoster: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewVideoPoster_0_null", "Default Group", "PreviewVideoPoster", "", { PreviewVideoPoster() }, null, false)
