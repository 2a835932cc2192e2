/*
 * Turns each value from ThemePreviewProvider into its own Showkase browser entry, so the play
 * button preview can be browsed once per theme type.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode

import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.ThemePreviewProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * mapIndexed adds the index to each key so entries stay distinct. For example, a provider with two
 * values gives keys ending in "_null_0" and "_null_1".
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonepisodeDefaultGroupPreviewPodcastEpisodePlayButton: List<ShowkaseBrowserComponent> =
    ThemePreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode_null_DefaultGroup_PreviewPodcastEpisodePlayButton_0_null_$index",
            "Default Group",
            "PreviewPodcastEpisodePlayButton",
            "",
            {
                // The lambda captures its own previewParam, so each entry renders with the theme
                // it was built for.
                PreviewPodcastEpisodePlayButton(
                    themeType = previewParam,
                )
            },
            null,
            false
        )
    }.toList()
