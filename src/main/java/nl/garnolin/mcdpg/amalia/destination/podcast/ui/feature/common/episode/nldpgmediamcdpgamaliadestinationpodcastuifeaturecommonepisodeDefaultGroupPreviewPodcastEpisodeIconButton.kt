package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

// One preview entry per value of the parameter provider.
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeIconButton = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, param -> b_2(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeIconButton_0_null_$index",
            "Default Group",
            "PreviewPodcastEpisodeIconButton",
            "",
            { PreviewPodcastEpisodeIconButton(param) }
        ) }.toList()
