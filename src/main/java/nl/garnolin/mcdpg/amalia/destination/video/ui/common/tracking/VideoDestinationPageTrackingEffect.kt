/*
 * Reports a page load to the tracking reducer each time the hosting lifecycle reaches ON_RESUME.
 * An observer is registered on the current lifecycle owner and removed when the effect leaves
 * composition or the owner changes. The reducer defaults to one taken from the Koin container.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMetaData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

@Composable
internal fun VideoDestinationPageTrackingEffect(
    data: AmaliaVideoMetaData?,
    reducer: VideoDestinationInteractionTrackingReducer =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
) {
    // With no metadata, nothing is registered, so no page load is reported.
    data ?: return

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keying on the owner re-registers the observer whenever a different lifecycle owner is
    // provided.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Registering with an already resumed lifecycle replays ON_RESUME, so this also
                // runs once on first composition.
                reducer.onPageLoad(data)
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
