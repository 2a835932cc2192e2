/*
 * Exposes a single Showkase browser entry that renders PreviewPodcastBookmarksEmptyTileLargeFont
 * under "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/**
 * The lambda calls the preview only when the browser draws it, and the empty string leaves the
 * entry without a description.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomebookmarkDefaultGroupPreviewPodcastBookmarksEmptyTileLargeFont: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.bookmark_null_DefaultGroup_PreviewPodcastBookmarksEmptyTileLargeFont_0_null",
        "Default Group",
        "PreviewPodcastBookmarksEmptyTileLargeFont",
        "",
        @Composable { PreviewPodcastBookmarksEmptyTileLargeFont() },
        null,
        false,
    )
