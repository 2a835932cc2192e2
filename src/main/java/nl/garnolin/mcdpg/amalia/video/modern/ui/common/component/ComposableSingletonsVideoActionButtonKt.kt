package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * Holds the preview lambdas for the video action button, built once so recomposition reuses the
 * same instances.
 */
internal object ComposableSingletonsVideoActionButtonKt {
    /**
     * Content slot for the button; the receiver is the row scope the button provides.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("Button preview")
    }

    /**
     * Preview that feeds the static content slot above into the button with an empty click
     * handler.
     */
    internal val lambda_2: @Composable () -> Unit = {
        VideoActionButton(onClick = {}, content = lambda_1)
    }
}
