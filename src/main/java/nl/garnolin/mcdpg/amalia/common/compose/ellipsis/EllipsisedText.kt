/*
 * Composes text that, once it overflows, is shortened word by word until the text and a styled
 * read-more label fit together.
 */
package nl.garnolin.mcdpg.amalia.common.compose.ellipsis

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Shows [text] in at most [minimizedMaxLines] lines. Text that does not fit is cut at a word and
 * followed by "… [readMoreText]" (in [readMoreTextSpanStyle]), together taking at most
 * [expandedMaxLines] lines.
 */
@Composable
fun EllipsisedText(
    text: String,
    readMoreText: String,
    minimizedMaxLines: Int,
    expandedMaxLines: Int,
    readMoreTextStyle: TextStyle,
    readMoreTextSpanStyle: SpanStyle,
    modifier: Modifier = Modifier,
) {
    // Both states reset when the text changes. The first pass draws the full text, and an overflow
    // switches to the second pass until the text changes.
    var overflows by remember(text) { mutableStateOf(false) }
    var shown by remember(text) { mutableStateOf(text) }
    if (!overflows) {
        Text(
            text = text,
            modifier = modifier,
            style = readMoreTextStyle,
            maxLines = minimizedMaxLines,
            onTextLayout = { if (it.hasVisualOverflow) overflows = true },
        )
    } else {
        Text(
            text = buildAnnotatedString {
                append(shown)
                // The separator and the label stay after every trim, so only the shown text
                // shrinks.
                append("… ")
                withStyle(readMoreTextSpanStyle) { append(readMoreText) }
            },
            modifier = modifier,
            style = readMoreTextStyle,
            maxLines = expandedMaxLines,
            onTextLayout = { if (it.hasVisualOverflow && shown.isNotEmpty()) shown = shown.substringBeforeLast(' ', "") },
        )
    }
}
