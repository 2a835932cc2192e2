/*
 * Holds the video destination column count for composition; it has no default, so reading it
 * unprovided throws.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.local

import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

val LocalVideoDestinationColumnCount = staticCompositionLocalOf<Int> {
    throw AmaliaIllegalStateException("LocalVideoDestinationColumnCount not provided.")
}
