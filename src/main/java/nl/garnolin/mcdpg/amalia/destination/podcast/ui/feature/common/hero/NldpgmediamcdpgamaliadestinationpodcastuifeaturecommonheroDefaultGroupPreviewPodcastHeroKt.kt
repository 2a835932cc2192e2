/*
 * Builds one Showkase browser entry for each value from BooleanPreviewProvider. Each entry renders
 * PreviewPodcastHero with that value in the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * The entry's position is appended to the key so that keys stay distinct; for two Boolean values
 * the keys end in _0 and _1.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonheroDefaultGroupPreviewPodcastHero: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero_null_DefaultGroup_PreviewPodcastHero_0_null_" + index,
            "Default Group",
            "PreviewPodcastHero",
            "",
            {
                // Each lambda keeps its own previewParam, so every entry renders the hero with its
                // own Boolean.
                PreviewPodcastHero(previewParam)
            },
            null,
            false,
        )
    }.toList()
