/*
 * Registers the tablet portrait version of PreviewDetailPageContent with the Showkase browser, the
 * third of the three device-sized detail page entries.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The canvas is 768 dp wide and 1080 dp tall, so height is greater than width; index 2 in the key
 * separates it from the phone and landscape entries.
 */
internal val NldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContenttabletportrait02 =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail_null_DefaultGroup_PreviewDetailPageContent-tabletportrait-0_2_null", "Default Group", "PreviewDetailPageContent - tablet portrait - 0", "", ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContenttabletportrait02Kt.lambda_1, null, false, 768, 1080)
