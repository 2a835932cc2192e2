package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import K5.b_2

// One preview entry per value of the parameter provider.
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeControls = PreviewProviderPodcastEpisodeControls().values.iterator().asSequence().mapIndexed { index, param -> b_2(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeControls_0_null_$index",
            "Default Group",
            "PreviewPodcastEpisodeControls",
            "",
            { PreviewPodcastEpisodeControls(param) }
        ) }.toList()
