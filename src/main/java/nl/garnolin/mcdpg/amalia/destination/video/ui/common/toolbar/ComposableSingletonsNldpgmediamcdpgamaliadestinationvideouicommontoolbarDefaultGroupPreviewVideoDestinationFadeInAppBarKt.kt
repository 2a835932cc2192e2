package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommontoolbarDefaultGroupPreviewVideoDestinationFadeInAppBarKt` {

    /**
     * The lambda is held once in this object so every recomposition reuses the same instance; the
     * numeric key identifies its group and must stay stable.
     */
    internal var `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
        1277140246,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            PreviewVideoDestinationFadeInAppBar(composer, 0)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit
}
