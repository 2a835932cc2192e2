/*
 * Shows podcast text cut to a line limit, with a localized "show more" label, by delegating to the
 * shared EllipsisedText. The content gets an empty SpanStyle, so only textStyle shapes it, while
 * the label gets its own font weight.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.ellipsis

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.ellipsis.EllipsisedText
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

/**
 * A wrapper around the [EllipsisedText] composable that uses the localized
 * `String` for the "show more" label.
 */
@Composable
fun PodcastDestinationEllipsisedText(
    contentText: String,
    lineCount: Int,
    textStyle: TextStyle,
    enforceMinLines: Boolean,
    modifier: Modifier = Modifier,
) {
    val showMoreText = provideString(StringKey.Destination.Podcast.Common.ShowMore)
    // Arguments are positional, so they must follow EllipsisedText's parameter order: the content
    // and its span style, the label and its span style, the line count, the text style, the
    // modifier, then enforceMinLines. This order differs from this function's own parameters.
    EllipsisedText(
        contentText,
        SpanStyle(),
        showMoreText,
        SpanStyle(fontWeight = FontWeight.Companion.l()),
        lineCount,
        textStyle,
        modifier,
        enforceMinLines,
    )
}

@Composable
@Preview
internal fun PreviewPodcastDestinationEllipsisedText() {
    PodcastDestinationEllipsisedText(
        contentText = TEST_CONTENT,
        lineCount = 1,
        textStyle = TextStyle(),
        enforceMinLines = false,
    )
}

/**
 * Only the preview above uses this sample text.
 */
private const val TEST_CONTENT = "Hello there"
