/*
 * Hosts a view-based ad video view inside Compose and turns the player's ad state changes into
 * coarse game ad events for the caller. The composable remembers one state listener and a holder
 * for the player manager. The AndroidView update block sets the ad source, stores the view's
 * player manager and registers the listener on it. Ad completion, ad errors and release of the
 * view each release the stored manager. Content state changes are checked for a game ad source
 * whose ad response carries a URL, and that URL is passed to the caller.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import nl.garnolin.mcdpg.amalia.video.ui.view.ad.AdVideoView

@Composable
public fun GameAdVideoView(
    adMediaSource: AdMediaSource,
    onAdUrlChange: (String) -> Unit,
    onEvent: (GameAdVideoViewEvent) -> Unit
) {
    // Holds the manager across recompositions so that both the listener and onRelease can release
    // it. It stays null until the update block has run.
    val playerManagerRef = remember { mutableStateOf<PlayerManager?>(null) }

    val stateListener = remember {
        object : DefaultStateListener {
            override fun onAdStateChanged(key: String, adState: AdState) {
                log(adState)
                when {
                    // Completed and Error release the player before notifying the caller, so the
                    // event arrives after release has been called.
                    adState is AdState.Completed -> {
                        releasePlayerManager(playerManagerRef)
                        onEvent(GameAdVideoViewEvent.Completed)
                    }

                    adState is AdState.Error -> {
                        releasePlayerManager(playerManagerRef)
                        onEvent(GameAdVideoViewEvent.Error)
                    }

                    // Buffering and Fetching both map to the single Loading event.
                    adState is AdState.Buffering || adState is AdState.Fetching -> {
                        onEvent(GameAdVideoViewEvent.Loading)
                    }

                    adState is AdState.Idle -> {
                        //NO-OP
                    }

                    adState is AdState.Ready -> {
                        onEvent(GameAdVideoViewEvent.Ready)
                    }
                }
            }

            override fun onStateChanged(state: ContentState) {
                super.onStateChanged(state)
                log(state)
                val source = state.mediaSource as? GameAdMediaSource
                // If any link in this chain is null, adUrl is null and the caller is not notified.
                val adUrl = source?.extra?.adResponse?.result?.url()
                if (adUrl != null) {
                    onAdUrlChange(adUrl)
                }
            }
        }
    }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            AdVideoView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
        onReset = { },
        onRelease = {
            releasePlayerManager(playerManagerRef)
        }
    ) { adVideoView ->
        adVideoView.source = adMediaSource
        playerManagerRef.value = adVideoView.getPlayerManager()
        // Registering the listener on this view's own manager is what routes its ad and content
        // state changes into the callbacks above.
        adVideoView.getPlayerManager().addStateListener(stateListener)
    }
}

/**
 * Releases whichever manager was stored last. With nothing stored, it does nothing.
 */
private fun releasePlayerManager(
    playerManagerRef: MutableState<PlayerManager?>
) {
    val pm = playerManagerRef.value
    pm?.release()
}
