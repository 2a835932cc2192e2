package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.audiobundle

import K5.b_2

/**
 * One b_2 per PreviewProviderAudioBundleArticle value. Ids differ only by the trailing index, so
 * reordering the provider's values changes which id maps to which preview.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeaudiobundleDefaultGroupPreviewAudioBundleArticle: List<b_2> = PreviewProviderAudioBundleArticle().values.iterator().asSequence().mapIndexed { index, previewParam ->
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.audiobundle_null_DefaultGroup_PreviewAudioBundleArticle_0_null_$index",
        "Default Group",
        "PreviewAudioBundleArticle",
        "",
        { PreviewAudioBundleArticle(previewParam) },
        null,
        false,
        null,
        null
    )
}.toList()
