/*
 * Renders a live blog as a header, a timeline of moments and a footer. LiveBlogTimeline passes the
 * blog to LiveBlogViewModel and keeps the selected tab index in saveable state, which it hands
 * down to LiveBlogHeader. Each composable gets its view model through viewModel() and collects the
 * same state flow, so they share one instance when they run under the same ViewModelStoreOwner.
 * Taps become LiveBlogEvent values sent through sendEvent. The header also polls refresh and
 * announces the new-messages banner to accessibility services.
 */
package app.article.liveblog

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.article.components.HtmlText
import app.article.liveblog.controls.FootballTabs
import app.article.liveblog.controls.UpdatesToggle
import app.ui.components.ActionButton
import app.ui.components.ButtonStyle
import app.ui.components.TitleText
import app.ui.theme.TitleStyle
import com.pritefen.R
import com.dallania.module.network.model.LiveBlog
import com.dallania.module.network.model.Moment
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The caller owns selectedTab and gets tab taps back through onTabSelect, so this composable keeps
 * no tab state of its own.
 */
@Composable
fun LiveBlogHeader(selectedTab: Int, onTabSelect: (Int) -> Unit) {
    val viewModel = viewModel<LiveBlogViewModel>()
    val state by viewModel.state.collectAsState()
    val isBannerVisible = state.isBannerVisible

    TitleText(
        style = TitleStyle,
        color = colorResource(R.color.live_blog_header),
        text = stringResource(R.string.live_blog_header),
    )
    // In football mode the tabs always show, but the updates toggle appears only on tab 0. In
    // every other mode the toggle always shows.
    if (viewModel.mode == LiveBlogMode.FOOTBALL) {
        Column(modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth()) {
            FootballTabs(selectedTab, onTabSelect)
        }
        if (selectedTab == 0) {
            // The toggle flips on the state read at click time: if all updates are shown it sends
            // IMPORTANT_UPDATES, otherwise ALL_UPDATES.
            UpdatesToggle(title = stringResource(R.string.player_update), modeAll = state.updateModeAll, onModeChange = { viewModel.sendEvent(if (state.updateModeAll) LiveBlogEvent.IMPORTANT_UPDATES else LiveBlogEvent.ALL_UPDATES) })
        }
    } else {
        UpdatesToggle(title = stringResource(R.string.player_update), modeAll = state.updateModeAll, onModeChange = {
            viewModel.sendEvent(if (state.updateModeAll) LiveBlogEvent.IMPORTANT_UPDATES else LiveBlogEvent.ALL_UPDATES)
        })
    }
    AnimatedVisibility(
        visible = isBannerVisible,
        enter = fadeIn(), exit = fadeOut(),
    ) {
        val lineColor = colorResource(R.color.live_blog_line)
        ActionButton(
            title = stringResource(R.string.player_new_messages),
            style = ButtonStyle.Primary,
            modifier = Modifier.drawBehind {
                // Draws a 2 dp vertical line at x = 25 dp across the full height, inside the 50 dp
                // side padding. At density 2 that is a 4 px line at x = 50 px.
                drawLine(lineColor, start = Offset(25.dp.toPx(), 0f), end = Offset(25.dp.toPx(), size.height), strokeWidth = 2.dp.toPx())
            }.padding(horizontal = 50.dp), arrowUpStyle = true, onClick = { viewModel.sendEvent(LiveBlogEvent.SELF_UPDATE) }
        )

        // Announce the new messages to accessibility services.
        if (isBannerVisible) {
            val alertText = stringResource(R.string.player_new_messages_alert)
            val context = LocalContext.current
            // With a Unit key this effect runs once each time the branch enters composition, so
            // the announcement is sent once per banner appearance, not on every recomposition.
            LaunchedEffect(Unit) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
                    text.add(alertText)
                    className = Context::class.java.name
                    packageName = "com.example.newsreader"
                }
                val am = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
                // If there is no accessibility manager or it is disabled, the event is dropped.
                if (am?.isEnabled == true)
                    am.sendAccessibilityEvent(event)
            }
        }
    }

    // Poll for updates every 3 seconds while the blog still needs them.
    LaunchedEffect(key1 = Unit) {
        // The condition is checked before the first delay and after each refresh. Because the key
        // is Unit, the loop does not start again once needsUpdate reads false while the header
        // stays composed.
        while (isActive && state.needsUpdate) {
            delay(3000)
            viewModel.refresh()
        }
    }
}

/**
 * The content lambda draws one Moment. This function decides which moments, or which tab body, to
 * show.
 */
@Composable
fun LiveBlogTimeline(component: LiveBlog, viewModel: LiveBlogViewModel = viewModel(), content: @Composable (Moment) -> Unit) {
    viewModel.setBlog(component)

    val state by viewModel.state.collectAsState()
    // Holds the tab index: 0 for updates, 1 for authors, 2 for summary. rememberSaveable keeps it
    // across configuration changes.
    var liveBlogHeader by rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
        ) {
            LiveBlogHeader(liveBlogHeader) {
                liveBlogHeader = it
            }
            if (viewModel.mode == LiveBlogMode.NORMAL) {
                // distinctBy keeps the first moment of each hash code, so moments with equal
                // hashCode values show only once. When liveBlog or moments is null, no moments are
                // drawn, but the footer still appears.
                state.liveBlog?.moments?.distinctBy { it.hashCode() }?.onEach {
                    content(it)
                }
                LiveBlogFooter()
            } else {
                // Any index outside 0 to 2 draws nothing below the header.
                when (liveBlogHeader) {
                    0 -> {
                        state.liveBlog?.moments?.distinctBy { it.hashCode() }?.onEach {
                            content(it)
                        }
                        LiveBlogFooter()
                    }
                    // Authors are joined with the default ", " separator and drawn as HTML. A null
                    // list draws nothing.
                    1 -> component.authors?.joinToString()?.let {
                        HtmlText(it, null, onClick = {
                        })
                    }
                    2 -> component.summary?.joinToString()?.let {
                        HtmlText(it, null, onClick = {
                        })
                    }
                }
            }
        }

}


/**
 * The load-more button shows only when isLive is exactly true; null and false both hide it.
 */
@Composable
fun LiveBlogFooter() {
    val viewModel = viewModel<LiveBlogViewModel>()
    with(viewModel.state.collectAsState().value) {
        liveBlog?.let {
            if (it.isLive == true) {
                ActionButton(
                    title = stringResource(R.string.article_detail_load_more),
                    style = ButtonStyle.Secondary,
                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                ) {
                    viewModel.sendEvent(LiveBlogEvent.LOAD_MORE)
                }
            }
        }
    }
}
