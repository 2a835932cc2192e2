/*
 * Registers the playlist page content preview with the Showkase browser under Default Group, as
 * its tablet portrait variant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It is 768 dp wide by 1080 dp tall, so the frame is portrait.
 */
val nldpgmediamcdpgamaliadestinationvideouifeatureplaylistDefaultGroupPreviewVideoPlaylistPageContenttabletportrait35 = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist_null_DefaultGroup_PreviewVideoPlaylistPageContent-tabletportrait-3_5_null", "Default Group", "PreviewVideoPlaylistPageContent - tablet portrait - 3", "", { PreviewVideoPlaylistPageContent() }, null, false, 768, 1080)
