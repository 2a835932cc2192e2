package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// One preview entry per value of the parameter provider.
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeControls = PreviewProviderPodcastEpisodeControls().values.iterator().asSequence().mapIndexed { index, param -> ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeControls_0_null_$index",
            "Default Group",
            "PreviewPodcastEpisodeControls",
            "",
            { PreviewPodcastEpisodeControls(param) }
        ) }.toList()
