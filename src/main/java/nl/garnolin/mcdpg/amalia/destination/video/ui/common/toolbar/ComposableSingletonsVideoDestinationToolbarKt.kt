package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text

internal object `ComposableSingletons$VideoDestinationToolbarKt` {
    /**
     * Empty row content that emits nothing.
     */
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    }

    /**
     * Empty content slot that emits nothing, yet keeps a stable instance so the caller never sees
     * a changed argument.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        // Uses the share icon with a fixed description for accessibility.
        Icon(imageVector = Icons.Default.Share, contentDescription = "Share")
    }

    /**
     * Renders the same as lambda-3 but is kept separate so each IconButton below has its own
     * content group.
     */
    internal var `lambda-4`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Share, contentDescription = "Share")
    }

    /**
     * Action row with two buttons. Both clicks do nothing, so these are shown for layout only.
     */
    internal var `lambda-5`: @Composable RowScope.() -> Unit = {
        IconButton(onClick = { }, content = `lambda-3`)
        IconButton(onClick = { }, content = `lambda-4`)
    }

    internal var `lambda-6`: @Composable () -> Unit = {
        Text("Text")
    }

    internal var `lambda-7`: @Composable () -> Unit = {
        // Fills the actions slot with lambda-5 and the title slot with lambda-6.
        VideoDestinationToolbar(onBack = { }, actions = `lambda-5`, content = `lambda-6`)
    }
}
