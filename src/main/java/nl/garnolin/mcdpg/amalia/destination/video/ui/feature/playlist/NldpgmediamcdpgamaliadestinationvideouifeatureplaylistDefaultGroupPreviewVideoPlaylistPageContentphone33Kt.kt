/*
 * Registers the playlist page content preview with the Showkase browser under Default Group, as
 * its phone-sized variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The frame is 360 dp wide by 640 dp tall, and the lambda runs the preview only when the browser
 * draws this entry.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageContentphone33 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageContent-phone-3_3_null", "Default Group", "PreviewVideoPlaylistPageContent - phone - 3", "", { PreviewVideoPlaylistPageContent() }, null, false, 360, 640)
