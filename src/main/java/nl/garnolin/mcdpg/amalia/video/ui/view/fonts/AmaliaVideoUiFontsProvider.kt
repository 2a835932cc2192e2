/*
 * Exposes the font resource IDs from an AmaliaVideoUiFonts as read-only properties, each read once
 * when the provider is constructed.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.fonts

import androidx.annotation.FontRes
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiFonts

class AmaliaVideoUiFontsProvider(
    fonts: AmaliaVideoUiFonts
) {
    /**
     * The get: target puts FontRes on the generated getter, so lint treats callers' values as font
     * resource IDs.
     */
    @get:FontRes
    val recommendations = fonts.recommendationsFont

    @get:FontRes
    val duration = fonts.durationFont

    @get:FontRes
    val volumeLabel = fonts.volumeLabelFont

    @get:FontRes
    val liveIndicator = fonts.liveIndicatorFont

    @get:FontRes
    val ziggoDuration = fonts.ziggoDurationFont

    @get:FontRes
    val errorMessage = fonts.errorMessageFont

    @get:FontRes
    val clickout = fonts.clickoutFont
}
