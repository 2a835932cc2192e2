/*
 * Registers PreviewBlurredAlbumArt with the Showkase browser under "Default Group", passing a
 * lambda that calls that preview function.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Like the section and toolbar entries, it passes no width or height, so sizing falls to the
 * constructor defaults.
 */
internal val NldpgmediamcdpgamaliadestinationpodcastuifeaturedetailheaderDefaultGroupPreviewBlurredAlbumArt =
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header_null_DefaultGroup_PreviewBlurredAlbumArt_0_null", "Default Group", "PreviewBlurredAlbumArt", "", ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailheaderDefaultGroupPreviewBlurredAlbumArtKt.lambda_1, null, false)
