package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$VideoDestinationToolbarKt` {

    /**
     * Empty row content: when the guard passes it returns at once and emits nothing.
     */
    internal var `lambda-1`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        728820273,
        false
    ) { rowScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 0x10 || !composer.skipping) {
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (RowScope, Composer, Int) -> Unit


    /**
     * Empty content slot that emits nothing, yet keeps a stable instance so the caller never sees
     * a changed argument.
     */
    internal var `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
        2069177053,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit


    internal var `lambda-3`: (Composer, Int) -> Unit = composableLambdaInstance(
        -274312218,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            // Uses the share icon with a fixed description for accessibility; 0xC lets the last
            // two parameters take their defaults.
            Icon(
                imageVector = Icons.Default.Share,
                contentDescription = "Share",
                null,
                0L,
                composer,
                0x30, 0xC
            )
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit


    /**
     * Renders the same as lambda-3 but is kept separate so each IconButton below has its own
     * content group.
     */
    internal var `lambda-4`: (Composer, Int) -> Unit = composableLambdaInstance(
        -547491313,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            Icon(
                imageVector = Icons.Default.Share,
                contentDescription = "Share",
                null,
                0L,
                composer,
                0x30, 0xC
            )
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit


    /**
     * Action row with two buttons. Both clicks do nothing, so these are shown for layout only.
     */
    internal var `lambda-5`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        23635299,
        false
    ) { rowScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 0x10 || !composer.skipping) {
            // 0x30006 marks the click handler and the content lambda as static; 0x1E asks for
            // defaults for the four parameters in between.
            IconButton({ }, null, false, null, null, `ComposableSingletons$VideoDestinationToolbarKt`.`lambda-3`, composer, 0x30006, 0x1E)
            IconButton({ }, null, false, null, null, `ComposableSingletons$VideoDestinationToolbarKt`.`lambda-4`, composer, 0x30006, 0x1E)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (RowScope, Composer, Int) -> Unit


    internal var `lambda-6`: (Composer, Int) -> Unit = composableLambdaInstance(
        -475337284,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            Text("Text", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE)
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit


    internal var `lambda-7`: (Composer, Int) -> Unit = composableLambdaInstance(
        688846612,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 0x2 || !composer.skipping) {
            // Fills the actions slot with lambda-5 and the title slot with lambda-6; 0xD asks for
            // defaults on the remaining parameters.
            VideoDestinationToolbar(
                null, { }, false, null,
                `ComposableSingletons$VideoDestinationToolbarKt`.`lambda-5`,
                `ComposableSingletons$VideoDestinationToolbarKt`.`lambda-6`,
                composer, 0x36030, 0xD
            )
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit
}
