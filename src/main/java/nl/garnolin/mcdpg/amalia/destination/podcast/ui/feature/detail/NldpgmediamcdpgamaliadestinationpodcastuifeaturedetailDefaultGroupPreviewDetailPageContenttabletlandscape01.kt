/*
 * Registers the tablet landscape version of PreviewDetailPageContent with the Showkase browser,
 * next to the phone and tablet portrait entries in the same group.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Width 1080 dp is greater than height 720 dp, which gives the landscape shape; index 1 in the key
 * keeps it apart from the other two entries.
 */
internal val NldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContenttabletlandscape01 =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail_null_DefaultGroup_PreviewDetailPageContent-tabletlandscape-0_1_null", "Default Group", "PreviewDetailPageContent - tablet landscape - 0", "", ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContenttabletlandscape01Kt.lambda_1, null, false, 1080, 720)
