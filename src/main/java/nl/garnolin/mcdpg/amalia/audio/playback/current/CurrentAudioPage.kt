/*
 * Draws the full-screen player from the view model's state flow on the module's background colour.
 * Nothing but the background and close button shows until the state is non-null. After that, a
 * local section value picks either the main section or the queue list. The close image is drawn
 * last in the Box, so it sits above whichever section is shown, and every string lookup below
 * resolves through the view model's string provider.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackFeature
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioAction
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioSection
import nl.garnolin.mcdpg.amalia.audio.playback.current.section.main.CurrentAudioSectionMain
import nl.garnolin.mcdpg.amalia.audio.playback.current.section.queue.CurrentAudioQueueItem
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeColor
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.ext.toIntent

/**
 * The full-screen player: the main section of the current item, or the up-next queue (when the
 * module presents it), on the module's background colour; close dismisses.
 */
@Composable
internal fun CurrentAudioPage(viewModel: CurrentAudioViewModel, onDismiss: () -> Unit) {
    // Each emission recomposes the page. A null value means there is no current item to show.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val module = viewModel.module
    // remember has no key here, so the features callback runs once and its result is kept for as
    // long as the page stays in composition. A later change in the features is not seen until the
    // page is composed anew.
    val features = remember { module.featuresConfigCallback() }
    // This colour is shared by the Box background, the main section and every queue item, so all
    // three always match.
    val backgroundColor = module.colorBackgroundResource.toComposeColor()
    // Because this uses remember rather than rememberSaveable, a new composition, such as one
    // after activity recreation, starts again on the main section.
    var section by remember { mutableStateOf(CurrentAudioSection.Main) }

    // Provides the string provider that provideString reads, both in the sections and in the close
    // button's content description.
    CompositionLocalProvider(LocalStringProvider provides viewModel.stringProvider) {
        Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
            // The delegated state cannot be smart cast. This local copy lets the branches below
            // use it as non-null.
            val main = state
            when {
                main == null -> Unit
                // Share shows only when the Share feature is on and the state has shareInfo. A
                // queue click switches sections only if the module presents up-next and is
                // otherwise ignored. The Favorite action is listed only with its feature, and
                // activeActions is always passed empty.
                section == CurrentAudioSection.Main -> CurrentAudioSectionMain(
                    state = main,
                    imageUrl = viewModel.imageUrl,
                    premiumIconRes = R.drawable.mcdpg_ic_premium_game,
                    liveIconRes = module.settings.liveLabelImage,
                    onSeek = viewModel::onSeek,
                    onSeekFinished = viewModel::onSeekFinished,
                    showShareIcon = AmaliaAudioPlaybackFeature.Share in features && main.shareInfo != null,
                    onShareClick = { context.startActivity(it.toIntent(context)) },
                    onQueueClick = { if (module.presentUpNext) section = CurrentAudioSection.Queue },
                    onControlClick = viewModel::onControlClick,
                    onSpeedClick = viewModel::onSpeedClick,
                    actions = if (AmaliaAudioPlaybackFeature.Favorite in features) listOf(CurrentAudioAction.Favorite) else emptyList(),
                    activeActions = emptyList(),
                    backgroundColor = backgroundColor,
                    foregroundColor = Color.White,
                    openUrl = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
                    initialScrollOffset = 48.dp,
                )
                else -> {
                    // The handler is composed only in the queue branch, so back returns to the
                    // main section here. On the main section, back gets the default handling.
                    BackHandler { section = CurrentAudioSection.Main }
                    // The 48.dp top padding matches the initial scroll offset given to the main
                    // section.
                    LazyColumn(
                        modifier = Modifier.padding(top = 48.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Items carry no key, so each one is identified by its position in
                        // queueItems.
                        items(viewModel.queueItems) { item ->
                            CurrentAudioQueueItem(item, R.drawable.mcdpg_ic_premium_game, backgroundColor, Color.White)
                        }
                    }
                }
            }
            // With no alignment set, the image sits at the Box's top start. Its click calls
            // onDismiss whichever section is shown.
            Image(
                painter = painterResource(R.drawable.mcdpg_ic_close),
                contentDescription = provideString(StringKey.Common.ContentDescription.Close),
                colorFilter = ColorFilter.tint(Color.White),
                modifier = Modifier.padding(12.dp).clickable(onClick = onDismiss),
            )
        }
    }
}
