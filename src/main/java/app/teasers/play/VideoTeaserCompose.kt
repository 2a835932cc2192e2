/*
 * Draws a video teaser block: a section header, a pager of video cards and a full-width button,
 * separated by fixed spacers on one background colour. VideoTeaserData is split in two. Its items
 * feed the pager, where each card stacks TeaserImage (picture, play icon, duration badge) over an
 * optional title. Its action feeds the bottom button. Taps leave only through the two callbacks: a
 * card gives its page index and target URL, and the button gives the action URL. Colours, strings
 * and the placeholder image are taken by resource id.
 */
package app.teasers.play

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pritefen.R
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallania.module.network.model.VideoTeaserData
import com.zenvafen.core.model.data.VideoTeaserAction
import com.zenvafen.core.model.data.VideoTeaserItem
import components.ActionButton
import components.ButtonStyle
import components.PlayIcon
import components.PlayIconSize
import components.PlayIconStyle
import components.SectionHeader
import fonts.AppFonts
import pager.FractionalPageSize
import java.util.Locale

/**
 * The two callbacks are passed down unchanged: onItemTap to the carousel and onSeeMoreTap to the
 * bottom button.
 */
@Composable
fun VideoTeaserCompose(
    videoTeaserData: VideoTeaserData,
    onItemTap: (Int, String?) -> Unit,
    onSeeMoreTap: (String?) -> Unit
) {
    // The description always uses the fallback title, not the title of any item.
    val accessibilityDescription = stringResource(
        R.string.video_teaser__content_description,
        stringResource(R.string.video_teaser__fallback_title)
    )
    // Semantics without mergeDescendants puts the description on the container only; the header,
    // cards and button keep their own accessibility nodes.
    Column(
        modifier = Modifier
            .background(colorResource(2131101139))
            .semantics { contentDescription = accessibilityDescription }
    ) {
        // The header title comes from a string resource, not from the teaser data.
        SectionHeader(title = stringResource(2132018348))
        Spacer(Modifier.height(8.dp))
        // The carousel reads only the items of the data.
        VideoTeaserCarousel(videoTeaserData, onItemTap)
        Spacer(Modifier.height(16.dp))
        SeeMoreBottomButton(onSeeMoreTap, videoTeaserData.action)
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Pages sit 8dp apart inside 8dp side padding. Keying by target URL lets a page's remembered state
 * follow its item when the list changes order.
 */
@Composable
private fun VideoTeaserCarousel(
    videoTeaserData: VideoTeaserData,
    onItemTap: (Int, String?) -> Unit
) {
    // A null item list shows as a pager with zero pages, not an error.
    val items = videoTeaserData.items ?: emptyList()
    // The page count lambda reads items.size, so the count follows the list passed in on each
    // composition.
    val pagerState = rememberPagerState { items.size }
    val contentPadding = PaddingValues(horizontal = 8.dp)
    // Because the horizontal padding is equal on both sides, the start padding is 8dp in either
    // layout direction; at a density of 2.0 that is 16px.
    val startPaddingPx = with(LocalDensity.current) {
        contentPadding.calculateStartPadding(LocalLayoutDirection.current).toPx()
    }
    // Page size and spacing are fixed here. The start padding goes to FractionalPageSize in
    // pixels, resolved for the current layout direction.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = contentPadding,
        pageSize = FractionalPageSize(0.85f, startPaddingPx),
        pageSpacing = 8.dp,
        // Items without a target URL are keyed by their page index
        key = { page -> items[page].targetUrl ?: page }
    ) { page ->
        val item = items[page]
        // Merging descendants makes the image, duration and title read as one item. A tap anywhere
        // on the card reports the page index and a target URL that may be null.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
                .clickable { onItemTap(page, item.targetUrl) }
        ) {
            TeaserImage(item)
            // The title is copied into a local so that the null check below lets it pass as a
            // non-null String.
            val title = item.title
            // The spacer is added only with a title, so untitled cards have no gap below the
            // image.
            if (title != null) {
                Spacer(Modifier.height(4.dp))
                TeaserTitle(title)
            }
        }
    }
}

/**
 * Later children of the Box draw on top, so the play icon and the duration badge sit over the
 * image.
 */
@Composable
private fun TeaserImage(item: VideoTeaserItem) {
    // The aspect ratio 1.77 is width over height: a card 320dp wide gets an image about 181dp
    // tall, clipped to 8dp rounded corners. The image gives no description of its own.
    Box {
        // The placeholder and error drawable are the same, so a failed load looks the same as a
        // load in progress.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.imageUrl)
                .placeholder(2131231178)
                .error(2131231178)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1.77f)
                .clip(RoundedCornerShape(8.dp))
        )
        PlayIcon(Modifier.align(Alignment.Center), PlayIconSize.Regular, PlayIconStyle.Overlay)
        // The badge is placed at the bottom end of the image, inset 8dp from both edges.
        TimeIndicator(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp),
            item.duration
        )
    }
}

@Composable
private fun TeaserTitle(title: String) {
    // With minLines equal to maxLines, every title takes exactly three lines, so cards in the row
    // keep one height. Longer titles end in an ellipsis.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        minLines = 3,
        style = TextStyle(
            color = colorResource(2131100825),
            fontSize = 16.sp,
            fontFamily = FontFamily(AppFonts.regular())
        )
    )
}

@Composable
private fun SeeMoreBottomButton(
    onSeeMoreTap: (String?) -> Unit,
    action: VideoTeaserAction?
) {
    // The default label is used when there is no action or its text is null. A missing URL still
    // reaches the callback as null.
    val text = action?.text ?: stringResource(2132018349)
    // The URL is read from the action only when the button is tapped.
    ActionButton(
        Modifier.padding(horizontal = 10.dp),
        text,
        ButtonStyle.Secondary,
        fillMaxWidth = true,
        onClick = { onSeeMoreTap(action?.url) }
    )
}

/**
 * Duration counts whole seconds, and minutes are not split into hours, so 3725 shows as 62:05.
 */
@Composable
private fun TimeIndicator(
    modifier: Modifier = Modifier,
    duration: Int? = null
) {
    // Without a duration, no badge is drawn at all.
    if (duration != null) {
        // Whole seconds are split as minutes and zero-padded seconds, e.g. 125 gives "2:05".
        val minutes = duration / 60
        val seconds = duration % 60
        // The default locale decides the digits used when formatting.
        val text = String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
        // The spoken form gives minutes and seconds as separate words with units, not the colon
        // form.
        val spokenDuration = minutes.toString() + " " + stringResource(2132017852) + " " +
            seconds + " " + stringResource(2132018174)
        // Background comes before padding, so the colour fills the 4dp and 2dp insets. For 125
        // seconds the badge reads 2:05, while the spoken text gives 2 and 5, each followed by its
        // unit string, with no zero padding.
        Text(
            text = text,
            modifier = modifier
                .background(colorResource(2131101140))
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .semantics { contentDescription = spokenDuration },
            maxLines = 1,
            minLines = 1,
            style = TextStyle(
                color = colorResource(2131101143),
                fontSize = 14.sp,
                fontFamily = FontFamily(AppFonts.regular())
            )
        )
    }
}
