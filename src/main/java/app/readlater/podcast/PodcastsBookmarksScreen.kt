/*
 * Renders the podcast bookmarks tab of a read-later list with Jetpack Compose. The entry
 * composable sends a screen-view event to analytics and collects the view model's UI state. It
 * passes that state, along with the view model's removeBookmark, to a stateless content
 * composable. That composable checks its cases in a fixed order: a sign-in prompt, then a loading
 * animation, then an empty state or a scrolling list of bookmark rows with a footer, and finally a
 * generic error. Each row builds its labels from private helpers that format the season and
 * episode, the publication date and the duration in minutes.
 */
package app.readlater.podcast

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pritefen.R
import auth.AuthService
import badge.TrialBadge
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.drasalor.auth.authentication.LoginDrivers
import errors.ErrorHandling
import errors.ErrorType
import insets.NavigationBarSpacer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import loading.LoadingAnimation
import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState
import readlater.EmptyScreenState
import readlater.EmptyScreenStateWithAction
import readlater.ReadLaterContentType
import readlater.ReadLaterTracker
import typography.h1TextStyle

@Composable
fun PodcastsBookmarksScreen(
    viewModel: PodcastsBookmarksViewModel = viewModel(),
    onPodcastTap: (String) -> Unit,
) {
    // This is a plain call in the composable body, so it runs on every recomposition of this
    // function, not once per visit. Each new state collected below can therefore send another
    // screen event.
    trackPageView(LocalContext.current)
    // The delegate reads the collected value in this scope, so every emission of uiState
    // recomposes this function and passes fresh state down.
    val state by viewModel.uiState.collectAsState()
    PodcastsBookmarksScreenContent(
        state = state,
        onPodcastTap = onPodcastTap,
        onRemoveBookmark = viewModel::removeBookmark
    )
}

@Composable
private fun PodcastsBookmarksScreenContent(
    state: PodcastsBookmarksScreenState,
    onPodcastTap: (String) -> Unit,
    onRemoveBookmark: (String) -> Unit,
) {
    val context = LocalContext.current

    // The login check comes before the list state is read. A signed-out user therefore sees the
    // sign-in prompt even when bookmark data is present, and the return skips everything below.
    if (state.isLoginRequired) {
        EmptyScreenStateWithAction(
            titleRes = R.string.my_list_empty_state_podcasts_title,
            textRes = R.string.my_list_sign_in_copy,
            imageRes = R.drawable.empty_state_podcasts,
            buttonAction = {
                AuthService.startLogin(context, loginDrivers = LoginDrivers("DS", "my_list"))
            }
        )
        return
    }

    // A null list state renders nothing at all: no loading animation, no empty state and no error.
    val mcdpgPodcastBookmarkListState = state.bookmarkListState ?: return

    when (mcdpgPodcastBookmarkListState) {
        is MCDPGPodcastBookmarkListState.Loading -> LoadingAnimation()
        is MCDPGPodcastBookmarkListState.Success -> {
            // An empty successful result shows the empty-state message instead of the list. The
            // footer and navigation bar spacer are not shown in that case.
            if (mcdpgPodcastBookmarkListState.value.isEmpty()) {
                EmptyScreenState(
                    titleRes = R.string.my_list_empty_state_podcasts_title,
                    textRes = R.string.my_list_empty_state_copy,
                    imageRes = R.drawable.empty_state_podcasts
                )
            } else {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // weight(1f) gives the list only the height left after the footer and spacer.
                    // Those two stay pinned at the bottom while the list scrolls above them.
                    PodcastBookmarkList(
                        podcastBookmarks = mcdpgPodcastBookmarkListState.value,
                        removeBookmark = { onRemoveBookmark(it) },
                        onPodcastTap = { onPodcastTap(it) },
                        modifier = Modifier.weight(1f)
                    )
                    PodcastsBookmarksFooter()
                    NavigationBarSpacer()
                }
            }
        }
        is MCDPGPodcastBookmarkListState.Failure -> {
            ErrorHandling(
                onClick = {},
                errorType = ErrorType.Generic()
            )
        }
    }
}

@Composable
private fun PodcastBookmarkList(
    podcastBookmarks: List<MCDPGPodcastBookmark>,
    removeBookmark: (String) -> Unit,
    onPodcastTap: (String) -> Unit,
    modifier: Modifier,
) {
    // Local, mutable copy of the bookmarks shown in the list
    val products = remember(podcastBookmarks) { podcastBookmarks.toMutableStateList() }
    // Rows read from the remembered copy rather than from podcastBookmarks. Because remember is
    // keyed on the incoming list, a different list instance replaces the copy and drops any local
    // changes.
    LazyColumn(modifier) {
        // itemsIndexed supplies the zero-based position, which becomes the click-tracking index.
        // No key is given, so rows are identified by position.
        itemsIndexed(products) { index, podcastBookmark ->
            PodcastItem(podcastBookmark, onPodcastTap, index)
        }
    }
}

@Composable
private fun PodcastItem(
    podcastBookmark: MCDPGPodcastBookmark,
    onPodcastTap: (String) -> Unit,
    index: Int,
) {
    Column(
        modifier =
        Modifier
            .background(color = colorResource(id = R.color.white))
            .clickable {
                // The navigation callback runs before the tracking call, and both receive the
                // bookmark's mcId.
                onPodcastTap(podcastBookmark.mcId)
                ReadLaterTracker.trackItemClick(podcastBookmark.mcId, ReadLaterContentType.PODCAST, index)
            }
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child's maximum intrinsic height. This
        // gives the inner column's fillMaxHeight a bounded height, so SpaceBetween can push the
        // date line down to the image's bottom edge.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Placeholder, error and fallback all use the same drawable, so a loading image, a
            // failed load and a null imageUrl look the same. The SVG decoder factory lets vector
            // artwork decode alongside bitmaps.
            AsyncImage(
                model =
                ImageRequest.Builder(LocalContext.current)
                    .data(podcastBookmark.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .fallback(R.drawable.placeholder)
                    .decoderFactory(coil.decode.SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier =
                Modifier
                    .width(95.dp)
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Fit,
            )

            // Title block at the top, publication info at the bottom
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(
                        text = podcastBookmark.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = h1TextStyle()
                    )

                    Text(
                        text = podcastDescription(podcastBookmark = podcastBookmark),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = colorResource(id = R.color.gray),
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                }

                Row {
                    // Both values are recomputed on every recomposition of this row from the raw
                    // timestamp and duration.
                    val publicationDate = formatPublicationDate(podcastBookmark.publicationTimestamp)
                    val minutes = millisToMinutes(podcastBookmark.duration)

                    // The paywall badge is placed before the subtitle in the same row, with end
                    // padding separating the two.
                    if (podcastBookmark.isPayWall) {
                        TrialBadge(
                            label = stringResource(R.string.badge_pay_wall),
                            modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, end = 5.dp)
                        )
                    }

                    // The format resource receives the date string and a whole minute count. For
                    // example, a duration of 125000 ms is passed as 2.
                    Text(
                        text = stringResource(R.string.podcast_bookmark_subtitle_format, publicationDate, minutes),
                        style = TextStyle(
                            color = colorResource(id = R.color.gray),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.app_font)),
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }

        Divider(
            modifier = Modifier.padding(horizontal = 10.dp),
            color = colorResource(
                id = R.color.divider_gray_light
            )
        )
    }
}

@Composable
private fun PodcastsBookmarksFooter() {
    Text(
        text = stringResource(id = R.string.allico_cta),
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 10.dp),
        style = TextStyle(
            color = colorResource(id = R.color.black),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Only the PayWall category returns true. Every other ContentAccessCategory value shows no badge.
 */
private val MCDPGPodcastBookmark.isPayWall: Boolean
    get() =
        this.contentAccessCategory == ContentAccessCategory.PayWall

@Composable
private fun podcastDescription(podcastBookmark: MCDPGPodcastBookmark): String {
    // A value of zero is treated as absent for both season and episode. For example, season 2 with
    // episode 0 yields only the season text, and 0 with 0 yields an empty string.
    val season = podcastBookmark.season.toInt().takeIf { it != 0 }
    val episode = podcastBookmark.episode.toInt().takeIf { it != 0 }
    val seasonString = season?.let {
        stringResource(
            id = R.string.podcast_bookmark_season_format,
            it
        )
    }
    val episodeString = episode?.let {
        stringResource(
            id = R.string.podcast_bookmark_episode_format,
            it
        )
    }
    return when {
        // When both parts are present they are joined with a spaced hyphen. Season 2, episode 5
        // gives the formatted season string, " - ", then the formatted episode string.
        seasonString != null && episodeString != null -> "$seasonString - $episodeString"
        seasonString != null -> seasonString
        episodeString != null -> episodeString
        else -> ""
    }
}

private fun formatPublicationDate(timestampMillis: Long): String {
    // A new formatter is created on each call, so no instance is shared between calls. It uses the
    // default locale and the device's default time zone. For example, 86400000 ms formats as
    // 02-01-1970 in UTC, but a zone far enough from UTC can shift the day.
    return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(timestampMillis))
}

private fun millisToMinutes(durationMillis: Long): Long {
    // toMinutes truncates rather than rounds. 119999 ms gives 1, and anything under 60000 ms gives
    // 0.
    return java.time.Duration.ofMillis(durationMillis).toMinutes()
}

private fun trackPageView(context: Context) {
    // Every attribute in the map is a constant, so each call sends an identical event for this
    // screen together with the given context.
    AnalyticsTracker.trackScreen(
        mapOf(
            "page_type" to "overview",
            "page_screen_name" to "list Mijn lijst Podcasts",
            "page_navpath" to "|Mijn lijst|",
            "page_world_identifier" to "super_menu",
            "page_category" to ""
        ),
        context
    )
}
