/*
 * Shows one video for an intent, backed by a view model taken from the Koin scope and keyed by the
 * intent's key. The view model's state decides whether content is drawn. Its event stream is
 * relayed to the caller's listener. Player state from the content flows back into the same view
 * model, so state, events and player updates all meet in one instance.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoContainer
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.VideoEvent
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.state.VideoRenderFrameContent
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.VideoThemeProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model is keyed on intent.key, so each distinct key gets its own instance, built
 * with the intent as its parameter.
 */
@Composable
internal fun VideoRenderFrame(
    intent: AmaliaVideoIntent,
    listener: AmaliaVideoListener?,
    modifier: Modifier = Modifier,
    model: VideoRenderFrameViewModel =
        koinViewModel(
            key = intent.key,
            scope = AmaliaKoinScopeProvider.get(),
            parameters = { parametersOf(intent) },
        ),
) {
    val state by model.state.collectAsState()
    // Always forward events to the most recent listener, even though the effect is keyed on the intent only
    val listenerState by rememberUpdatedState(listener)

    // Collection is cancelled and restarted only when intent.key changes. While the listener is
    // null, events are consumed and dropped.
    LaunchedEffect(intent.key) {
        model.events.collect { event ->
            when (event) {
                is VideoEvent.ConfigChanged -> listenerState?.onConfigChanged(event.config)
                is VideoEvent.VideoCompleted -> listenerState?.onVideoCompleted()
                is VideoEvent.VideoLoaded -> listenerState?.onVideoLoaded(event.playable)
            }
        }
    }

    AmaliaDeviceInfoProvider {
        VideoThemeProvider {
            // The container is always drawn; in IdleState, or any state other than ContentState,
            // it stays empty.
            VideoContainer(modifier = modifier) {
                (state as? VideoRenderFrameState.ContentState)?.let {
                    // A method reference hands player state changes back to the view model that
                    // produced this state.
                    VideoRenderFrameContent(
                        state = it,
                        onPlayerState = model::onPlayerState,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}
