package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

// One preview entry per value of the parameter provider.
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeIconButton = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, param -> ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeIconButton_0_null_$index",
            "Default Group",
            "PreviewPodcastEpisodeIconButton",
            "",
            { PreviewPodcastEpisodeIconButton(param) }
        ) }.toList()
