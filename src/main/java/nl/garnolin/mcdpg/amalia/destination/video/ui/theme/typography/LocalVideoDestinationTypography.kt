package nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography

import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

/**
 * Holds the [VideoDestinationTypography] for the composition. It has no default
 * value and must be provided during theme setup, otherwise reading it throws.
 */
val LocalVideoDestinationTypography = staticCompositionLocalOf<VideoDestinationTypography> {
    // The default factory runs only when no provider is found above the reader, so a missing theme
    // setup fails at the first read instead of silently using some fallback typography.
    throw AmaliaIllegalStateException(
        "CompositionLocal VideoDestinationTypography not present - " +
            "should be provided during theme setup",
    )
}
