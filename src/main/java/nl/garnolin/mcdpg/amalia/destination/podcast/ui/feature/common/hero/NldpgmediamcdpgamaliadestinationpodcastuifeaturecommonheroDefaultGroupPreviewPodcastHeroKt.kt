package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One entry per Boolean from the provider, collected eagerly by toList(); ids end in "_0", "_1"
 * and so on, following provider order.
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonheroDefaultGroupPreviewPodcastHero: List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero_null_DefaultGroup_PreviewPodcastHero_0_null_" + index,
            "Default Group",
            "PreviewPodcastHero",
            "",
            {
                PreviewPodcastHero(previewParam)
            },
            null,
            false,
        )
    }.toList()
