package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.audiobundle

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * One ShowkaseBrowserComponent per PreviewProviderAudioBundleArticle value. Ids differ only by the trailing index, so
 * reordering the provider's values changes which id maps to which preview.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeaudiobundleDefaultGroupPreviewAudioBundleArticle: List<ShowkaseBrowserComponent> = PreviewProviderAudioBundleArticle().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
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
