/*
 * Wires a keyed ViewModel to the screen: the intent is loaded into the model, the model's state
 * picks which state composable is shown, and the model's one-off events are forwarded to the
 * listener. Device info and the theme are provided around the content so the state composables
 * below can read them. User actions and player state flow back into the model through method
 * references.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoContainer
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoLoadingOverlay
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.VideoEvent
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.state.VideoFrameCompleted
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.state.VideoPlayerFrameError
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.state.VideoPlayerFrameIdle
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.state.VideoPlayerFramePlaying
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.VideoThemeProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The embeddable video player: resolves [intent], then shows loading, error, idle (poster and play
 * button behind the auth gate), playing or completed content, and reports events to [listener].
 */
@Composable
fun AmaliaVideoPlayerFrame(
    intent: AmaliaVideoIntent,
    modifier: Modifier = Modifier,
    listener: AmaliaVideoListener? = null,
    config: AmaliaVideoPlayerFrameConfig = AmaliaVideoPlayerFrameConfig(rotateToFullscreen = true),
) {
    // One ViewModel per intent.key; the parameters are used only when that ViewModel is created,
    // so a later config with the same key does not reach it.
    val model: VideoPlayerFrameViewModel = koinViewModel(
        key = intent.key,
        scope = AmaliaKoinScopeProvider.get(),
        parameters = { parametersOf(config) },
    )
    val state by model.state.collectAsState()
    // The event collector below outlives recompositions, so it reads the listener through this
    // state and always calls the latest one without restarting.
    val listenerState by rememberUpdatedState(listener)

    // Keyed on the whole intent, so an intent with the same key but different other fields reloads
    // into the same model.
    LaunchedEffect(intent) { model.loadVideo(intent) }
    // Keyed on intent.key like the ViewModel, so a new key cancels this collector and starts one
    // on the new model's events.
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
            VideoContainer(modifier = modifier) {
                val contentModifier = Modifier.fillMaxSize()
                // Copied to a local so the when branches can smart-cast the delegated state.
                when (val current = state) {
                    is VideoPlayerFrameState.LoadingState -> VideoLoadingOverlay(contentModifier)
                    is VideoPlayerFrameState.ErrorState ->
                        VideoPlayerFrameError(current, onRetry = { model.loadVideo(intent) }, modifier = contentModifier)
                    is VideoPlayerFrameState.ContentState.IdleState ->
                        VideoPlayerFrameIdle(current, onAction = model::onAction, modifier = contentModifier)
                    is VideoPlayerFrameState.ContentState.PlayingState ->
                        VideoPlayerFramePlaying(current, config, onPlayerState = model::onPlayerState, modifier = contentModifier)
                    is VideoPlayerFrameState.ContentState.CompletedState ->
                        VideoFrameCompleted(current, onAction = model::onAction, modifier = contentModifier)
                }
            }
        }
    }
}
