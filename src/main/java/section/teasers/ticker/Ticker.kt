/*
 * Draws a one-line scrolling news ticker: a fixed label, a marquee of dated article titles, and a
 * play/pause toggle. createText joins the items into one AnnotatedString and tags each item's run
 * with its title. The same string goes to ClickableText and to handleTickerTap, which maps a
 * tapped character offset back to an article or, failing that, to the ticker action's link. Ticker
 * holds the isPlaying state; the button flips it, and it switches the marquee modifier on or off.
 */
package section.teasers.ticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dallania.module.network.model.TickerAction
import com.pritefen.R
import com.zenvafen.core.model.data.ArticleItem

import components.IconSize
import components.SizedIcon

import navigation.ArticleRoute

import typography.bodyL
import typography.bodyLmedium

// Resolves a tap to the item whose title is annotated at the tapped offset,
// falling back to the ticker action's link when no item matches.
private fun handleTickerTap(
    tickerText: AnnotatedString,
    tickerItems: List<ArticleItem>,
    onItemTap: (ArticleRoute) -> Unit,
    tickerAction: TickerAction?,
    offset: Int,
) {
    // With no annotation at the tapped offset, as in the leading spaces, the tap is ignored and
    // onItemTap is not called.
    val currentSpan = tickerText.getStringAnnotations(offset, offset).firstOrNull() ?: return
    // Items are matched by title, so when titles repeat the first item in the list wins.
    val matchingItem = tickerItems.firstOrNull { it.title == currentSpan.item }

    if (matchingItem != null) {
        // Article taps use the item's detailUrl as the route's external URL.
        onItemTap(
            ArticleRoute(
                articleId = matchingItem.id,
                trackingEvents = matchingItem.trackingEvents,
                externalUrl = matchingItem.detailUrl,
            ),
        )
    } else {
        // Any annotation that names no item's title, such as the read-more tags, lands here; the
        // route then has no article id, and its URL is null when there is no ticker action.
        onItemTap(
            ArticleRoute(
                articleId = null,
                trackingEvents = emptyList(),
                externalUrl = tickerAction?.actionValue,
            ),
        )
    }
}

@Composable
fun Ticker(
    tickerItems: List<ArticleItem>,
    tickerAction: TickerAction?,
    backgroundColor: Color = colorResource(R.color.brand_yellow),
    onItemTap: (ArticleRoute) -> Unit,
) {
    // Saved across recreation, so a paused ticker stays paused after, for example, a rotation.
    var isPlaying by rememberSaveable { mutableStateOf(true) }

    val marqueeModifier =
        if (isPlaying) {
            // Scrolls 20 loops and then stops, moving at 40 dp per second with a gap of a tenth of
            // the ticker's width between loops.
            Modifier.basicMarquee(
                iterations = 20,
                initialDelayMillis = 0,
                spacing = MarqueeSpacing.fractionOfContainer(0.1f),
                velocity = 40.dp,
            )
        } else {
            // Without the marquee the text stays still and is cut to one line.
            Modifier
        }
    val tickerHeight = dimensionResource(R.dimen.space_10)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(tickerHeight)
                .background(backgroundColor),
    ) {
        Box(modifier = Modifier.height(tickerHeight)) {
            Image(
                painter = painterResource(R.drawable.ic_instant),
                contentDescription = null,
                modifier = Modifier,
            )
            Text(
                text = stringResource(R.string.section_quickread).uppercase(),
                modifier =
                    Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .align(Alignment.CenterStart),
                maxLines = 1,
                style = bodyLmedium,
            )
        }
        // Rebuilt on each composition; the click lambda below captures this same instance, so tap
        // offsets index the text that is drawn.
        val tickerText =
            createText(
                tickerItems = tickerItems,
                tickerAction = tickerAction,
            )

        // weight(1f) gives the text all the width left over by the label box and the square
        // button.
        ClickableText(
            text = tickerText,
            modifier =
                marqueeModifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .fillMaxWidth(),
            style =
                bodyL.copy(
                    color = colorResource(R.color.gray_100_P100),
                    fontSize = 14.sp,
                ),
            maxLines = 1,
            onClick = { offset -> handleTickerTap(tickerText, tickerItems, onItemTap, tickerAction, offset) },
        )

        // The button is a square as tall as the ticker. The click that toggles isPlaying is
        // attached here, and the button itself only draws the state.
        TickerPlayPauseButton(
            isPlaying,
            modifier = Modifier.size(tickerHeight).clickable { isPlaying = !isPlaying },
        )
    }
}

@Composable
private fun TickerPlayPauseButton(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        val fontScale = LocalConfiguration.current.fontScale
        // The icon grows with the system font scale: 1.75 gives Medium, and exactly 2.0 still
        // gives Medium because both checks are strict.
        val iconSize =
            when {
                fontScale > 2.0f -> IconSize.Large
                fontScale > 1.5f -> IconSize.Medium
                else -> IconSize.Small
            }
        // The description names the action a tap performs, so it reads as pause while the ticker
        // is playing; minimumInteractiveComponentSize keeps the touch target at least 48 dp.
        SizedIcon(
            Modifier.align(Alignment.Center).minimumInteractiveComponentSize(),
            painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
            iconSize,
            stringResource(if (isPlaying) R.string.ticker_pause else R.string.ticker_play),
            colorResource(R.color.gray_100_P100),
        )
    }
}

// Each item is annotated with its title so that taps can be matched back to it.
@Composable
private fun createText(
    tickerItems: List<ArticleItem?>,
    tickerAction: TickerAction?,
): AnnotatedString =
    buildAnnotatedString {
        // Leading padding so the first item does not start at the edge; no annotation covers it.
        append("   ")
        tickerItems.forEach { item ->
            item?.let {
                // Null items and items missing a title or a date are skipped entirely.
                if (!it.title.isNullOrEmpty() && !it.publicationDate.isNullOrEmpty()) {
                    // This title annotation stays open across the date, title and bullet, so a tap
                    // anywhere in that run can resolve to the item.
                    it.title?.let { title -> pushStringAnnotation(title, title) }
                    val publicationDate = it.publicationDate
                    if (publicationDate != null) {
                        withStyle(SpanStyle(color = colorResource(R.color.ticker_date))) {
                            // withStyle pops back to its own style index on exit, which also
                            // closes this annotation, so it covers only the date and its trailing
                            // space.
                            pushStringAnnotation(publicationDate, publicationDate)
                            append(publicationDate)
                            append(" ")
                        }
                    }
                    it.title?.let { title -> append(title) }
                    // Every kept item, the last one included, ends with a bullet separator.
                    withStyle(SpanStyle(color = colorResource(R.color.ticker_bullet))) {
                        append("   \u2022   ")
                    }
                    // Closes the title annotation opened above.
                    pop()
                }
            }
        }
        val moreText = tickerAction?.label
        // The read-more text is added only when the action has both a label and a target link.
        if (moreText != null && tickerAction?.actionValue != null) {
            pushStringAnnotation("moretag", "moretag")
            withStyle(SpanStyle(color = colorResource(R.color.ticker_more))) {
                // This annotation closes together with the style, and the pop() below then closes
                // moretag.
                pushStringAnnotation("leesmeer", "leesmeer")
                append(moreText.uppercase())
            }
            pop()
        }
    }
