package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData

/**
 * Holds one shared composable lambda that renders VideoHero with preview data and no-op callbacks.
 * Built once per process and reused, so it is never re-created on recomposition.
 */
internal object `ComposableSingletons$VideoHeroKt` {
    /**
     * The backticked name must stay as is, because other code refers to this exact property name.
     */
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -2137873939,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // Tracing is checked again here so that nothing is recorded when no trace is
                // running. Every start below must be matched by the end after the call.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2137873939,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.ComposableSingletons\$VideoHeroKt.lambda-1.<anonymous> (VideoHero.kt:258)",
                    )
                }
                // Favourites and push parameters are null here, unlike the LegacyDetails and
                // LinkBar previews, which pass EMPTY.
                VideoHero(
                    modifier = null,
                    data = getPreviewVideoHeroData(),
                    onClick = {},
                    favouritesParameters = null,
                    pushSubscriptionParameters = null,
                    composer = composer,
                    changed = 27704,
                    changed1 = 4,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken only when the low bits of changed equal 2 and the composer allows
                // skipping. The previous output is then kept instead of re-rendering.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
