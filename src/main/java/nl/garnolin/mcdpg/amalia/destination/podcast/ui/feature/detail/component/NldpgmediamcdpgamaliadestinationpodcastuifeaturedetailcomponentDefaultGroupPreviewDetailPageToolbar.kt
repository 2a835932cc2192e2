/*
 * Registers PreviewDetailPageToolbar as a Showkase browser entry in "Default Group", rendered
 * through the lambda of its matching singleton object.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This entry gives no width or height, unlike the detail page content entries, so the browser
 * falls back to default dimensions.
 */
internal val NldpgmediamcdpgamaliadestinationpodcastuifeaturedetailcomponentDefaultGroupPreviewDetailPageToolbar =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component_null_DefaultGroup_PreviewDetailPageToolbar_0_null", "Default Group", "PreviewDetailPageToolbar", "", ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailcomponentDefaultGroupPreviewDetailPageToolbarKt.lambda_1, null, false)
