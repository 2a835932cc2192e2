/*
 * Reserves a stable height for a title and an optional body by measuring text before layout, then
 * draws both inside a Column of exactly that height. BoxWithConstraints supplies the incoming
 * constraints, a TextMeasurer measures the AmaliaLoremIpsum.long text in the title style and the
 * real body text in the body style, and the pixel heights become one Dp height. When the real
 * title is shorter than the reserved space, verticalArrangement decides where the leftover space
 * goes.
 */
package nl.garnolin.mcdpg.amalia.common.compose.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text

/**
 * Displays a title with an optional body text.
 * Content height is a fixed value based on the largest text (using [AmaliaLoremIpsum.long])
 * If the body text is not displayed, it collapses, together with the spacing, and the title text will be vertically aligned accordingly by [verticalArrangement].
 *
 * The maximum number of lines for the title and body are separate.
 *
 */
@Composable
public fun AmaliaFixedTextContent(
    titleText: String,
    modifier: Modifier = Modifier,
    titleColor: Color = Color.Unspecified,
    titleStyle: TextStyle = TextStyle.Default,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextAlign: TextAlign? = null,
    titleMaxLines: Int = Int.MAX_VALUE,

    bodyText: String? = null,
    bodyColor: Color = Color.Unspecified,
    bodyStyle: TextStyle = TextStyle.Default,
    bodyOverflow: TextOverflow = TextOverflow.Clip,
    bodyTextAlign: TextAlign? = null,
    bodyMaxLines: Int = Int.MAX_VALUE,

    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    // The measurer is remembered across recompositions, so it is reused rather than created on
    // every pass.
    val textMeasurer = rememberTextMeasurer()

    // With propagateMinConstraints set to false, a minimum size from the modifier is not forced
    // onto the Column, which keeps the computed height in charge.
    BoxWithConstraints(
        modifier = modifier,
        propagateMinConstraints = false,
    ) {
        // These constraints come from the box scope, so text is measured at the same maximum width
        // the Text composables receive and wraps onto the same number of lines.
        val constraints = constraints

        // The title slot is sized from the AmaliaLoremIpsum.long text, not from titleText, and
        // titleMaxLines caps it, so the slot does not change height when the title changes.
        val minTitleHeight = textMeasurer.measure(
            text = AmaliaLoremIpsum.long,
            style = titleStyle,
            maxLines = titleMaxLines,
            constraints = constraints,
        ).size.height

        // A missing body adds no height at all.
        val minBodyHeight = when (bodyText) {
            null -> 0
            else -> {
                textMeasurer.measure(
                    text = bodyText,
                    style = bodyStyle,
                    maxLines = bodyMaxLines,
                    constraints = constraints,
                ).size.height
            }
        }

        // Pixel heights become Dp through the current density. For example, a 48 px title and a 32
        // px body at density 2 give 24 dp plus 16 dp; with Arrangement.spacedBy(8.dp) the total is
        // 48 dp, and with Arrangement.Top, whose spacing is zero, it is 40 dp.
        val height = with(LocalDensity.current) {
            if (bodyText != null) {
                minTitleHeight.toDp() + minBodyHeight.toDp() + verticalArrangement.spacing
            } else {
                minTitleHeight.toDp()
            }
        }

        // The fixed height is what keeps neighbouring layouts steady as the text changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
        ) {
            Text(
                text = titleText,
                modifier = Modifier.fillMaxWidth(),
                color = titleColor,
                textAlign = titleTextAlign,
                overflow = titleOverflow,
                maxLines = titleMaxLines,
                style = titleStyle,
            )
            if (bodyText != null) {
                Text(
                    text = bodyText,
                    modifier = Modifier.fillMaxWidth(),
                    color = bodyColor,
                    textAlign = bodyTextAlign,
                    overflow = bodyOverflow,
                    maxLines = bodyMaxLines,
                    style = bodyStyle,
                )
            }
        }
    }
}
