package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.providers.PreviewItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationGrid
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoSquareData

/**
 * Holds one shared lambda that places videoLoadableList inside a VideoDestinationGrid. It is built
 * once and reused.
 */
internal object `ComposableSingletons$VideoLoadableListKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            833194605,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // The key here must match 833194605 given to composableLambdaInstance, so the
                // trace is linked to this group.
                if (isTraceInProgress()) {
                    traceEventStart(
                        833194605,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.ComposableSingletons\$VideoLoadableListKt.lambda-1.<anonymous> (VideoLoadableList.kt:65)",
                    )
                }
                // The first four arguments are left null or false so the grid uses its defaults.
                // Only the content lambda is supplied.
                VideoDestinationGrid(
                    null,
                    null,
                    false,
                    null,
                    { layoutParams ->
                        videoLoadableList(
                            layoutParams = layoutParams,
                            data = getPreviewVideoLoadableListData(),
                            adapter = PreviewItemsProvider(List(10) { getPreviewVideoSquareData() }),
                            onClick = { _, _ -> },
                        )
                    },
                    composer,
                    24576,
                    15,
                )
                // Closes the trace section opened above. Both sides must stay together.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken when the low bits of changed equal 2 and the composer is skipping. The
                // grid is then not rebuilt.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
