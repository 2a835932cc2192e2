/*
 * Stores two composable blocks: a row-scoped content slot with an 18 dp replay icon followed by
 * the localized replay text, and a block that shows VideoReplayButton with an empty click handler.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.video.modern.ui.R

internal object ComposableSingletonsVideoReplayButtonKt {
    /**
     * The icon's content description is null, so accessibility services treat it as decorative and
     * the text beside it carries the label.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.mcdpg_ic_replay), null, Modifier.size(18.dp))
        Text(StringKey.Media.Video.Replay.provideString())
    }

    internal val lambda_2: @Composable () -> Unit = {
        VideoReplayButton(onClick = {})
    }
}
