/*
 * Registers the phone-sized PreviewDetailPageContent preview with the Showkase browser under
 * "Default Group", drawn on a fixed canvas.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The last two arguments, 360 and 640, set the preview's width and height in dp, which gives it a
 * portrait phone shape.
 */
internal val NldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContentphone0 =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail_null_DefaultGroup_PreviewDetailPageContent-phone-0_0_null", "Default Group", "PreviewDetailPageContent - phone - 0", "", ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContentphone0Kt.lambda_1, null, false, 360, 640)
