/*
 * Shows an auth view supplied by the provider for a video's content, and hides the whole block
 * while no such view is available. VideoAuthView holds a state that starts hidden, and a
 * LaunchedEffect collects the provider's auth-change flow through a VideoAuthViewCollector. Each
 * emission from that flow calls loadAuthView, which asks the provider for a view for the content
 * id and writes VisibleState or HiddenState into the shared state. VideoAuthViewContent reads that
 * state, animates the block in or out, and hosts the Android view inside a FrameLayout. The
 * preview feeds VideoAuthViewContent a visible state directly, so no provider is involved.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.Text
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGLiveSportAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.common.view.ext.detachFromParent
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthViewData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * Shows the auth view of an [MCDPGAuthProvider] for the given [AmaliaVideoAuthViewData].
 *
 * @param data A required [AmaliaVideoAuthViewData] to pass to the view
 * @param provider An optional [MCDPGAuthProvider] instance
 */
@Composable
public fun VideoAuthView(
    data: AmaliaVideoAuthViewData,
    modifier: Modifier = Modifier,
    provider: MCDPGAuthProvider = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
) {
    // The state starts hidden and stays that way until a flow emission has loaded a view; in this
    // code only loadAuthView writes it after that.
    val state = remember {
        mutableStateOf<VideoAuthViewState>(VideoAuthViewState.HiddenState)
    }

    // Reload the auth view every time the auth state changes
    LaunchedEffect(data.contentId) {
        // The effect is keyed on contentId, so a new id cancels the old collection and starts one
        // for the new data. The flow's emissions carry no value, and each one only triggers a
        // fresh load.
        provider.authChangesFlow.collect(VideoAuthViewCollector(data, provider, state))
    }

    VideoAuthViewContent(
        data = data,
        state = state.value,
        modifier = modifier,
    )
}

/**
 * Loads the auth view for [contentId]; the view is hidden when loading fails or yields no view.
 */
internal suspend fun loadAuthView(
    provider: MCDPGAuthProvider,
    state: MutableState<VideoAuthViewState>,
    contentId: String,
) {
    val content = MCDPGLiveSportAuthContent(contentId)
    // Any failure from the provider is turned into null, so an error and an absent view both end
    // in HiddenState instead of propagating.
    val view = runCatching { provider.getLiveSportAuthView(content) }.getOrNull()
    state.value = if (view == null) VideoAuthViewState.HiddenState else VideoAuthViewState.VisibleState(view)
}

@Composable
private fun VideoAuthViewContent(
    data: AmaliaVideoAuthViewData,
    state: VideoAuthViewState,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current
    // Visibility depends only on the state, not on the title, so a title with HiddenState still
    // shows nothing.
    AnimatedVisibility(
        visible = state is VideoAuthViewState.VisibleState,
        modifier = modifier
            .padding(horizontal = 10.dp, vertical = 15.dp)
            .fillMaxWidth(),
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.widthIn(max = 340.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null title leaves out the heading, and a long title is cut to three lines with
                // an ellipsis.
                data.title?.let {
                    Text(
                        text = it,
                        color = colors.quaternary,
                        style = typography.heading2,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }

                // The state is checked again inside the animation because during the exit
                // animation it is already hidden, so the Android view leaves at once and only the
                // title animates out.
                if (state is VideoAuthViewState.VisibleState) {
                    // The factory runs only once per composition of this node, so a later
                    // VisibleState with another view is swapped in by the update block.
                    AndroidView(
                        factory = { ctx ->
                            state.view.detachFromParent()

                            FrameLayout(ctx).apply {
                                // The view was detached just above, because Android throws when
                                // adding a view that still has a parent.
                                addView(state.view)
                            }
                        },
                        update = { frame ->
                            if (frame.getChildAt(0) !== state.view) {
                                // This branch only runs when the hosted child is not the very same
                                // instance. For example, if view A is shown and a reload yields
                                // view B, then A !== B, so B leaves its old parent, A is removed
                                // and B is added; a repeat of A changes nothing.
                                state.view.detachFromParent()
                                frame.removeAllViews()
                                frame.addView(state.view)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
@Preview
internal fun PreviewVideoAuthView() {
    val context = LocalContext.current
    VideoDestinationPreview {
        val data = AmaliaVideoAuthViewData(
            contentId = "contentId",
            title = AmaliaLoremIpsum.short,
        )
        // A plain button is passed as the hosted view, so the preview renders without calling any
        // provider.
        val contentView = AppCompatButton(context).apply {
            setBackgroundColor(AmaliaColors.authYellow.toArgb())
            text = AmaliaLoremIpsum.short
            gravity = Gravity.CENTER
            // setHeight takes pixels, not dp, so the button's height varies with screen density.
            setHeight(100)
        }
        VideoAuthViewContent(
            data = data,
            state = VideoAuthViewState.VisibleState(contentView),
        )
    }
}
