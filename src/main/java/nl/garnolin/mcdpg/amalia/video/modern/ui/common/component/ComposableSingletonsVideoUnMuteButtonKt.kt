/*
 * Keeps two composable blocks: a row-scoped slot that shows the localized unmute string, and a
 * block that shows VideoUnMuteButton with a click handler that does nothing.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

internal object ComposableSingletonsVideoUnMuteButtonKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(provideString(StringKey.Media.Video.UnMute))
    }

    internal val lambda_2: @Composable () -> Unit = {
        VideoUnMuteButton(onClick = {})
    }
}
