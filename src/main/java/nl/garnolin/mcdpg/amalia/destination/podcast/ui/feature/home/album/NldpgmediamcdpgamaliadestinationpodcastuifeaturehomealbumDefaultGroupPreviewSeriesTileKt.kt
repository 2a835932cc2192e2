package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * Builds one ShowkaseBrowserComponent entry per value from PodcastDestinationPreviewThemeProvider, in iteration order.
 * The trailing index keeps each id distinct, so the third value gets an id ending in "_2". An
 * empty provider yields an empty list.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomealbumDefaultGroupPreviewSeriesTile: List<ShowkaseBrowserComponent> = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album_null_DefaultGroup_PreviewSeriesTile_0_null_$index",
        "Default Group",
        "PreviewSeriesTile",
        "",
        { PreviewSeriesTile(previewParam) },
        null,
        false,
        null,
        null
    )
}.toList()
