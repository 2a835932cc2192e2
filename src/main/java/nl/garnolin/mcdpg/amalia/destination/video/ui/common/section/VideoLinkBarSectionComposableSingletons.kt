package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters

/**
 * Holds the preview body for VideoLinkBarSection as a single shared lambda, so the same instance
 * is reused on every composition.
 */
internal object VideoLinkBarSectionComposableSingletons {
    @JvmField
	var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -436841583,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0x0000000b) != 2 || !composer.skipping) {
            // The body runs unless the change bits in i report no changes and the composer is
            // allowed to skip. Only then does it jump to the group end.
            if (isTraceInProgress()) {
                traceEventStart(
                    -436841583,
                    i,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$VideoLinkBarSectionKt.lambda-1.<anonymous> (VideoLinkBarSection.kt:231)",
                )
            }

            // The last argument is the default mask. 4 sets bit 2, so the third argument, passed
            // as null, takes its declared default.
            VideoLinkBarSection(
                data = previewVideoLinkBarData,
                onNodeClicked = {},
                null,
                favouriteParameters = FavouritesParameters.EMPTY,
                pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
                composer,
                27704,
                4,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
