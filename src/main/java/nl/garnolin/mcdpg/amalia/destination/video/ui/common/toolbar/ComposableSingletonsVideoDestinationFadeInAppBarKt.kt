/*
 * Holds five mutable composable lambdas with fixed placeholder content: two lazy-list item bodies,
 * a toolbar title, a toolbar wrapping that title, and a full-width tag carousel.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoTagCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoTags

internal object `ComposableSingletons$VideoDestinationFadeInAppBarKt` {
    /**
     * Draws only a blank 120 dp gap as a lazy-list item.
     */
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(120.dp))
    }

    /**
     * The Int index is ignored, so every item shows the same 50 dp wide black text.
     */
    internal var `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = { _: Int ->
        Text("Yoo", Modifier.width(50.dp), AmaliaColors.black)
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        Text("Toolbar")
    }

    /**
     * The body reads lambda-3 each time it runs, so reassigning lambda-3 changes this toolbar's
     * title; onBack does nothing.
     */
    internal var `lambda-4`: @Composable () -> Unit = {
        VideoDestinationToolbar(onBack = { }, content = `lambda-3`)
    }

    /**
     * Clicking a tag does nothing, because the AmaliaVideoNavLink argument is discarded.
     */
    internal var `lambda-5`: @Composable () -> Unit = {
        VideoTagCarousel(previewVideoTags, { _: AmaliaVideoNavLink -> }, Modifier.fillMaxWidth())
    }
}
