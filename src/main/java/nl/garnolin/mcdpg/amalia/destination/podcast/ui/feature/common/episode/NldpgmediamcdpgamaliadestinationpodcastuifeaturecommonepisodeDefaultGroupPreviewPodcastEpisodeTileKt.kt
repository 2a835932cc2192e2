package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * One entry per value of the theme provider, in provider order; the index suffix keeps each id
 * distinct, so reordering the provider's values shifts which id maps to which theme.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeTile: List<b_2> =
    PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeTile_0_null_" + index,
            "Default Group",
            "PreviewPodcastEpisodeTile",
            "",
            {
                // Each lambda captures its own previewParam, so entries stay independent after the
                // sequence is consumed.
                PreviewPodcastEpisodeTile(previewParam)
            },
            null,
            false,
        )
    }.toList()
