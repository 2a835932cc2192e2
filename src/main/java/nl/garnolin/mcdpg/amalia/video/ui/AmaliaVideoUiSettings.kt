/*
 * Holds the video UI module's settings; its DSL Builder starts from defaults, so callers override
 * only what they need before build().
 */
package nl.garnolin.mcdpg.amalia.video.ui

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import nl.garnolin.mcdpg.amalia.video.ui.data.error.MCDPGVideoUiErrorMessageTransformer

data class AmaliaVideoUiSettings(
    val recommendationsLoadingOffset: Long,
    val controlsHideInterval: Long,
    val errorMessageTransformer: MCDPGVideoUiErrorMessageTransformer?,
    val fonts: AmaliaVideoUiFonts
) : AmaliaModuleSettings {

    companion object {
        /**
         * Builder uses these when the caller leaves recommendationsLoadingOffset or
         * controlsHideInterval unset.
         */
        private const val DEFAULT_RECO_LOADING_OFFSET: Long = 6000L
        private const val DEFAULT_CONTROL_HIDE_DELAY: Long = 2000L
    }

    @AmaliaModuleDsl
    class Builder {

        /**
         * Stays null unless set, and the built settings then carry no error message transformer.
         */
        var errorMessageTransformer: MCDPGVideoUiErrorMessageTransformer? = null

        var recommendationsLoadingOffset: Long = DEFAULT_RECO_LOADING_OFFSET

        var controlsHideInterval: Long = DEFAULT_CONTROL_HIDE_DELAY

        /**
         * Defaults use regular Roboto for duration and error text and bold for the rest; copy(...)
         * changes one font and keeps the others.
         */
        var fonts: AmaliaVideoUiFonts = AmaliaVideoUiFonts(
            recommendationsFont = R.font.roboto_bold,
            durationFont = R.font.roboto_regular,
            volumeLabelFont = R.font.roboto_bold,
            liveIndicatorFont = R.font.roboto_bold,
            ziggoDurationFont = R.font.roboto_regular,
            errorMessageFont = R.font.roboto_regular,
            clickoutFont = R.font.roboto_bold
        )

        @Suppress("NestedBlockDepth")
        fun build(): AmaliaVideoUiSettings {
            // Reads the builder's fields when called, so values set after build() do not reach the
            // returned settings.
            return AmaliaVideoUiSettings(
                recommendationsLoadingOffset = recommendationsLoadingOffset,
                controlsHideInterval = controlsHideInterval,
                errorMessageTransformer = errorMessageTransformer,
                fonts = fonts
            )
        }
    }
}
