/*
 * Builds one Showkase browser entry for each value that PodcastDestinationPreviewThemeProvider
 * yields. Each entry renders PreviewPodcastEpisodeTile with that value under the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * The value's position is appended to the key, so each entry gets its own key; for three provider
 * values the keys end in _0, _1 and _2. toList runs the sequence once, when the property is
 * initialized.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodeTile: List<ShowkaseBrowserComponent> =
    PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodeTile_0_null_" + index,
            "Default Group",
            "PreviewPodcastEpisodeTile",
            "",
            {
                // Each lambda keeps its own previewParam, so every entry renders the tile with a
                // different theme value.
                PreviewPodcastEpisodeTile(previewParam)
            },
            null,
            false,
        )
    }.toList()
