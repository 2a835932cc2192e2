package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.continuelistening

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

// One preview entry per theme supplied by the preview theme provider.
val defaultGroupPreviewPodcastEpisodeCarousel: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider()
        .values
        .iterator()
        .asSequence()
        .mapIndexed { i, previewParam ->
            ShowkaseBrowserComponent(
                componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.continuelistening_null_DefaultGroup_PreviewPodcastEpisodeCarousel_0_null_$i",
                group = "Default Group",
                componentName = "PreviewPodcastEpisodeCarousel",
                componentKDoc = "",
                component = {
                    PreviewPodcastEpisodeCarousel(
                        currentTheme = previewParam
                    )
                },
                isDefaultStyle = false
            )
        }
        .toList()
