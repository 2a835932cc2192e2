package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.album

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * Builds one b_2 entry per value from PodcastDestinationPreviewThemeProvider, in iteration order.
 * The trailing index keeps each id distinct, so the third value gets an id ending in "_2". An
 * empty provider yields an empty list.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomealbumDefaultGroupPreviewSeriesTile: List<b_2> = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    b_2(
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
