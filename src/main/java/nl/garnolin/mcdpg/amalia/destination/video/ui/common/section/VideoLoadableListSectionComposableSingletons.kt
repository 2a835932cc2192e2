package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.providers.PreviewItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationGrid
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoSquareData

/**
 * Holds the preview body for a VideoDestinationGrid filled by videoLoadableListSection.
 */
internal object VideoLoadableListSectionComposableSingletons {
    @JvmField
	var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1525060395,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1525060395,
                    i,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$VideoLoadableListSectionKt.lambda-1.<anonymous> (VideoLoadableListSection.kt:64)",
                )
            }

            // Default mask 15 sets bits 0 to 3, so the four leading positional arguments (null,
            // null, false, null) fall back to their declared defaults.
            VideoDestinationGrid(
                null,
                null,
                false,
                null,
                itemContent = { i: Int ->
                    videoLoadableListSection(
                        lazyItemProvider = this,
                        index = i,
                        videoLoadableListData = previewVideoLoadableListData,
                        videoData =
                            PreviewItemsProvider(
                                List(10) { previewVideoSquareData },
                            ),
                    ) { _, _ ->
                    }
                },
                composer,
                24576,
                15,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
