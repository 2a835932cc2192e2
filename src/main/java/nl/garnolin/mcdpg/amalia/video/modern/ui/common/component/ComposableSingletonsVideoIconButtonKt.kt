/*
 * Shows VideoIconButton with the quality drawable loaded through painterResource and a click
 * handler that does nothing.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.video.modern.ui.R

internal object ComposableSingletonsVideoIconButtonKt {
    internal val lambda_1: @Composable () -> Unit = {
        VideoIconButton(painter = painterResource(R.drawable.mcdpg_ic_quality), onClick = {})
    }
}
