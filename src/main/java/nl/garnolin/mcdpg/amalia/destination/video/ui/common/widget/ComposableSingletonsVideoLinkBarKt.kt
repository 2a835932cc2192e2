package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

/**
 * Holds one shared lambda that renders VideoLinkBar with link-bar preview data and no-op click
 * handling. It is created once and reused.
 */
internal object `ComposableSingletons$VideoLinkBarKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1256500575,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // Tracing costs nothing unless a trace is running. The start and the end below
                // must stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1256500575,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.ComposableSingletons\$VideoLinkBarKt.lambda-1.<anonymous> (VideoLinkBar.kt:230)",
                    )
                }
                // Favourites and push are given EMPTY rather than null, matching
                // VideoLegacyDetails. The changed values match those used there.
                VideoLinkBar(
                    modifier = null,
                    data = getPreviewVideoLinkBarData(),
                    onClick = {},
                    favouritesParameters = FavouritesParameters.EMPTY,
                    pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
                    composer = composer,
                    changed = 27704,
                    changed1 = 4,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when changed has 2 in its 0xb bits and the composer is skipping.
                // The group is then left untouched.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
