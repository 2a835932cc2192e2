package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommontoolbarDefaultGroupPreviewVideoDestinationToolbarKt` {

    internal var `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        877843538,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            PreviewVideoDestinationToolbar(composer, 0)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit
}
