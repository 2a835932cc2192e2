package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

/**
 * Holds one shared lambda that renders VideoLegacyDetails from featured-meta preview data. It is
 * built once, not on every recomposition.
 */
internal object `ComposableSingletons$VideoLegacyDetailsKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1893270279,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // The key passed to traceEventStart must equal the one given to
                // composableLambdaInstance above, so the trace lines up with this group.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1893270279,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.ComposableSingletons\$VideoLegacyDetailsKt.lambda-1.<anonymous> (VideoLegacyDetails.kt:102)",
                    )
                }
                // EMPTY parameter objects are passed instead of null, so favourite and push
                // handling get a value to work with.
                VideoLegacyDetails(
                    modifier = null,
                    data = getPreviewVideoFeaturedMetaData(),
                    onClick = {},
                    favouritesParameters = FavouritesParameters.EMPTY,
                    pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
                    composer = composer,
                    changed = 27704,
                    changed1 = 4,
                )
                // This end must pair with the start above. Dropping one side leaves the trace
                // unbalanced.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Keeps the earlier output when the inputs are unchanged and skipping is allowed.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
