package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoTagCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoTags

internal object `ComposableSingletons$VideoDestinationFadeInAppBarKt` {

    /**
     * Item content for a lazy list. Mask 0x51 against 0x10 covers the extra LazyItemScope
     * parameter, so skipping only happens when that slot is static.
     */
    internal var `lambda-1`: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        1065155732,
        false
    ) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 0x10 || !composer.skipping) {
            // A fixed 120.dp spacer; the 0x6 flag marks its modifier argument as static.
            Spacer(Modifier.width(120.dp), composer, 0x6)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (LazyItemScope, Composer, Int) -> Unit


    /**
     * Indexed item content: mask 0x281 against 0x80 also covers the index parameter, so a changed
     * index forces the text to redraw.
     */
    internal var `lambda-2`: (LazyItemScope, Int, Composer, Int) -> Unit = composableLambdaInstance(
        -562695189,
        false
    ) { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
        if ((changed and 0x281) != 0x80 || !composer.skipping) {
            // The final three integers are change flags for the first two arguments and a defaults
            // bitmask telling Text which trailing parameters to fill in.
            Text(
                "Yoo", Modifier.width(50.dp), AmaliaColors.black, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0x36, 0x0, 0x1FFF8
            )
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (LazyItemScope, Int, Composer, Int) -> Unit


    internal var `lambda-3`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1210207492,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            Text("Toolbar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit


    /**
     * Passes lambda-3 as the title slot; since both come from this object, the toolbar receives
     * the same title instance on every call.
     */
    internal var `lambda-4`: (Composer, Int) -> Unit = composableLambdaInstance(
        1607961172,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            VideoDestinationToolbar(null, { }, false, null, null, `lambda-3`, composer, 0x30030, 0x1D)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit


    internal var `lambda-5`: (Composer, Int) -> Unit = composableLambdaInstance(
        1532122611,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            // 0x1B8 marks the tag list, the click handler and the modifier as stable; 0x8 asks for
            // a default for the remaining parameter.
            VideoTagCarousel(getPreviewVideoTags(), { _: AmaliaVideoNavLink -> }, Modifier.fillMaxWidth(), null, composer, 0x1B8, 0x8)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit
}
