/*
 * Renders a rounded snackbar card whose message arrives as HTML and is shown in Compose `Text`
 * with its bold, italic and underline markup kept. The message goes through `HtmlCompat.fromHtml`
 * into a `Spanned`, and `htmlToAnnotatedString` turns that into an `AnnotatedString`. Inside the
 * card's row, the message area calls the optional `onClick` and the close icon calls `onClose`.
 */
package app.evralio

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.pritefen.R
import db.snackbarFont

/**
 * `text` is parsed as HTML on every recomposition. When `onClick` is null, the message stays
 * clickable, but a tap runs nothing.
 */
@Composable
private fun CustomSnackbar(
    text: String,
    onClick: (() -> Unit)?,
    onClose: () -> Unit
) {
    Box {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 38.dp),
            shape = RoundedCornerShape(5.dp),
            color = colorResource(id = R.color.snackbar_background_color),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // `weight(1f)` gives the message whatever width the 45dp close icon leaves, so
                // long messages wrap next to the icon. Because `clickable` comes after
                // `padding(12.dp)`, the tap area is the text itself, without the 12dp margin.
                Text(
                    text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).htmlToAnnotatedString(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(12.dp)
                        .clickable(onClick = { onClick?.invoke() }),
                    style = TextStyle(
                        color = colorResource(id = R.color.snackbar_text_color),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(snackbarFont),
                        lineHeight = 20.sp
                    )
                )
                // The icon is 45dp square, with 10dp padding applied before `clickable`, so taps
                // register only on the inner 25dp square.
                Image(
                    painterResource(id = R.drawable.ic_close_x),
                    contentDescription = stringResource(R.string.dpg_close),
                    modifier = Modifier
                        .size(45.dp)
                        .padding(10.dp)
                        .clickable(onClick = onClose)
                )
            }
        }
    }
}

/**
 * Converts a Spanned object (Html) to an AnnotatedString (Compose Text)
 */
private fun Spanned.htmlToAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // Inside `buildAnnotatedString`, `this` is the builder, so the receiver `Spanned` needs its
    // own name.
    val spanned = this@htmlToAnnotatedString
    // The plain text is appended first so that each span's start and end offsets index straight
    // into the builder's text. For example, `<b>Hi</b> there` gives "Hi there" with a bold span
    // over 0..2, which bolds "Hi".
    append(spanned.toString())
    // Asking for `Any` returns spans of every kind. Only the kinds matched below are carried over,
    // and the rest are dropped while their text stays.
    spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                // A single bold-italic `StyleSpan` sets both weight and style in one `SpanStyle`.
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start,
                    end
                )
                else -> null
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            else -> null
        }
    }
}
