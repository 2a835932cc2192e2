package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.audiobundle

import K5.b_2
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * One b_2 per theme value. toList evaluates the sequence eagerly at initialization, while each
 * PreviewAudioBundleSection call stays deferred inside its lambda.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeaudiobundleDefaultGroupPreviewAudioBundleSection: List<b_2> = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.audiobundle_null_DefaultGroup_PreviewAudioBundleSection_0_null_$index",
        "Default Group",
        "PreviewAudioBundleSection",
        "",
        { PreviewAudioBundleSection(previewParam) },
        null,
        false,
        null,
        null
    )
}.toList()
