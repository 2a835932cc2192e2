package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.continuelistening

import previewcatalog.PreviewItem
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

// One preview entry per theme supplied by the preview theme provider.
val defaultGroupPreviewPodcastEpisodeCarousel: List<PreviewItem> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { i, previewParam ->
            PreviewItem(
                id = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.continuelistening_null_DefaultGroup_PreviewPodcastEpisodeCarousel_0_null_$i",
                group = "Default Group",
                name = "PreviewPodcastEpisodeCarousel",
                kDoc = "",
                content = {
                    PreviewPodcastEpisodeCarousel(
                        currentTheme = previewParam
                    )
                },
                isDefaultStyle = false
            )
        }
        .toList()
