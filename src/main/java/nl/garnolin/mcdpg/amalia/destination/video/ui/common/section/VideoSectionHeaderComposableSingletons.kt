package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoSectionHeaderData

/**
 * Holds the preview body for VideoSectionHeader as one shared lambda instance, reused across
 * compositions.
 */
internal object VideoSectionHeaderComposableSingletons {
    @JvmField
	var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1659042805,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0x0000000b) != 2 || !composer.skipping) {
            // Tracing start and end are both guarded by the same check, so each event that is
            // opened is also closed.
            if (isTraceInProgress()) {
                traceEventStart(
                    1659042805,
                    i,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$VideoSectionHeaderKt.lambda-1.<anonymous> (VideoSectionHeader.kt:82)",
                )
            }

            // Default mask 4 marks the third argument, passed as null, as defaulted. The header
            // click handler is a no-op in the preview.
            VideoSectionHeader(
                data = previewVideoSectionHeaderData,
                onHeaderClicked = {},
                null,
                composer,
                56,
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
