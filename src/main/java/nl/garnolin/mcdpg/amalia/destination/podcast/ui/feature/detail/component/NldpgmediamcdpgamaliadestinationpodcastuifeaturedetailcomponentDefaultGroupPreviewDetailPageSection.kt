/*
 * Registers PreviewDetailPageSection with the Showkase browser under "Default Group", pointing at
 * a composable lambda held in a singleton object.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * No width or height is passed, so this entry uses the constructor's default sizing instead of a
 * fixed device canvas.
 */
internal val NldpgmediamcdpgamaliadestinationpodcastuifeaturedetailcomponentDefaultGroupPreviewDetailPageSection =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component_null_DefaultGroup_PreviewDetailPageSection_0_null", "Default Group", "PreviewDetailPageSection", "", ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailcomponentDefaultGroupPreviewDetailPageSectionKt.lambda_1, null, false)
