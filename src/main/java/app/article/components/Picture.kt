/*
 * Shows an article picture that can be tapped, with an optional caption made from the title and
 * subtitle. The caption string is built once and reused as the visible caption text and, for the
 * Collections type only, as the click label. Coil loads the image asynchronously, can decode SVG,
 * and uses one drawable for the placeholder, error and fallback states. The Collections type pads
 * the whole column and uses a bold caption. Every other type puts a small triangle marker before a
 * styled caption.
 */
package app.article.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import db.captionFont
import db.captionTextStyle

// Triangle pointing up, used as the caption marker.
private val genericShape = GenericShape { size, _ ->
    moveTo(size.width / 2f, 0f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
}

/**
 * Returns the same shared instance each time rather than building a new shape.
 */
fun getGenericShape(): GenericShape {
    return genericShape
}

@Composable
fun Picture(
    imageUrl: String?,
    title: String? = null,
    subtitle: String? = null,
    pictureType: PictureType = PictureType.Regular,
    onPictureClick: () -> Unit,
) {
    // With title "A" and subtitle null this gives "A " trimmed to "A". With both null it gives " "
    // trimmed to "", so no caption is drawn and any click label is empty.
    val contentDescription = "${title ?: ""} ${subtitle ?: ""}".trim()

    // Merging descendants makes the image and the caption one accessibility node for the click.
    val modifier =
        if (pictureType == PictureType.Collections) {
            Modifier
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = true) {}
                .clickable(
                    onClickLabel = contentDescription,
                    onClick = {
                        onPictureClick.invoke()
                    },
                )
        } else {
            Modifier
                .semantics(mergeDescendants = true) {}
                .clickable(
                    onClick = {
                        onPictureClick.invoke()
                    },
                )
        }

    Column(modifier = modifier) {
        // The image's description is null because the merged caption text supplies the spoken
        // label, so an uncaptioned picture has none.
        AsyncImage(
            model =
            ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .placeholder(2131231532)
                .error(2131231532)
                .fallback(2131231532)
                .decoderFactory(coil.decode.SvgDecoder.Factory())
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.d(),
        )
        // A blank caption skips the caption row completely, marker included.
        if (contentDescription.isNotBlank()) {
            if (pictureType == PictureType.Collections) {
                Row(modifier = Modifier.padding(vertical = 8.dp)) {
                    Text(
                        text = contentDescription,
                        color = Color.j(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(captionFont()),
                        lineHeight = 20.sp,
                    )
                }
            } else {
                Row(
                    modifier =
                    Modifier
                        .padding(horizontal = 15.dp)
                        .padding(vertical = 5.dp),
                ) {
                    // The 8dp box is clipped to the triangle and then filled, so only the triangle
                    // shows. The 10dp end padding separates it from the text.
                    Box(
                        modifier =
                        Modifier
                            .padding(top = 4.dp, end = 10.dp)
                            .size(8.dp)
                            .clip(genericShape)
                            .background(colorResource(2131099717)),
                    ) {}
                    Text(
                        text = contentDescription,
                        lineHeight = 16.sp,
                        style = captionTextStyle(),
                    )
                }
            }
        }
    }
}
