package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.audiobundle

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider

/**
 * One ShowkaseBrowserComponent per theme value. toList evaluates the sequence eagerly at initialization, while each
 * PreviewAudioBundleSection call stays deferred inside its lambda.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomeaudiobundleDefaultGroupPreviewAudioBundleSection: List<ShowkaseBrowserComponent> = PodcastDestinationPreviewThemeProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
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
