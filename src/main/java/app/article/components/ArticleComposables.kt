/*
 * Renders an inline article as a Compose card with a number badge, the article's leading
 * components, a tappable preview and a read-full-article button. Every tap target calls
 * openArticleDialog with the same six values, so the card, a preview picture, a preview body and
 * the button all open the same dialog. ReadFullArticleButton places its button on a TwoToneBox,
 * whose two halves take the preview's light color and the page's primary color. formatDate turns
 * the article's date string into the text shown in the author line.
 */
package app.article.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallania.module.network.model.InlineArticleComponent
import com.dallania.module.network.model.InsetComponent
import com.dallania.module.network.model.PictureComponent
import com.dallania.module.network.model.SubHeader
import com.pritefen.R
import com.pritefen.extension.coloredEdge
import components.ArticleComponentItem
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.locale.AppLocale
import theme.headlineFont

/**
 * Renders an inline article card.
 *
 * Layout (top to bottom):
 *  1. Number badge — a circle with the article number below a thin line,
 *     or a small spacer when there is no number
 *  2. Leading content — inset components are rendered as tinted blocks,
 *     all other components directly
 *  3. Clickable preview — icon, author/date line and preview content,
 *     followed by the read-full-article button
 */
@Composable
fun InlineArticle(
    data: InlineArticleComponent,
    page: Int?,
    replantedBy: String?,
    onLinkClicked: (String) -> Unit,
    navigateToImageGallery: (String) -> Unit,
    openArticleDialog: (String, Int?, Int?, String?, String?, String?) -> Unit
) {
    // Every element emitted below, including each block produced inside the forEach loops, is a
    // direct child of this Column, so spacedBy puts a 32dp gap between every pair of them.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.primary)),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 1. Number badge
        if (data.number != null) {
            // A single accent color is read once and used by both the connector line and the
            // circle, so the two always match.
            val accentColor = colorResource(R.color.inline_article_accent)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(
                    modifier = Modifier.height(32.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = accentColor
                    )
                }
                // clip comes before size and background, so the accent fill is drawn only inside
                // the 72dp circle.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(72.dp)
                        .background(accentColor),
                    contentAlignment = Alignment.Center
                ) {
                    // The number is shown through toString, and fillMaxWidth makes the text span
                    // the whole circle so its textAlign decides where it sits.
                    Text(
                        text = data.number.toString(),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            fontFamily = FontFamily(headlineFont),
                            fontSize = 40.sp,
                            lineHeight = 42.sp,
                            fontWeight = FontWeight(500),
                            color = Color.j,
                            textAlign = TextAlign.a,
                        )
                    )
                }
            }
        } else {
            // With no number, this 10dp spacer is still a child of the Column, so the content
            // below starts 10dp plus the 32dp gap from the top.
            Spacer(modifier = Modifier.height(10.dp))
        }

        // 2. Leading content; each inset component becomes a run of tinted blocks
        val componentList = data.content?.components
        // A null content or null component list skips this section, and the safe calls render
        // nothing for it.
        componentList?.forEachIndexed { index, comp ->
            if (comp is InsetComponent) {
                // This Box has no content, so its height is just its 16dp top and bottom inner
                // padding, a 32dp tinted strip ahead of the inset's children. The outer horizontal
                // padding comes before background, so the tint stops 16dp short of each side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(colorResource(R.color.inset_background))
                        .padding(16.dp)
                ) {}
                // distinctBy keeps only the first child for each value returned by componentKey
                // and drops later children with the same key. Each remaining child gets its own
                // tinted Box, and because every Box is a child of the outer Column, consecutive
                // blocks are separated by the 32dp gap.
                comp.components
                    .distinctBy { c -> componentKey(c) }
                    .forEachIndexed { childIndex, c ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .background(colorResource(R.color.inset_background))
                                .padding(horizontal = 16.dp)
                        ) {
                            // The last argument is true for every child except a SubHeader.
                            ArticleComponentItem(
                                c,
                                onLinkClicked,
                                navigateToImageGallery,
                                c !is SubHeader
                            )
                        }
                    }
                // This spacer adds to the gaps on either side of it, so the next component starts
                // 32 + 32 + 32 = 96dp below the last inset block.
                Spacer(modifier = Modifier.height(32.dp))
            } else {
                // Components that are not insets are rendered directly, with no tint or padding
                // wrapper, using the same SubHeader rule for the last argument.
                ArticleComponentItem(
                    comp,
                    onLinkClicked,
                    navigateToImageGallery,
                    comp !is SubHeader
                )
            }
        }

        // The preview box and the button are stacked in this Column with no gap between them, so
        // the button's two-tone background continues straight from the preview's background.
        Column(verticalArrangement = Arrangement.Top) {
            // The background and coloredEdge both use primary_light, the same color as the top
            // half of the button's TwoToneBox.
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.primary_light))
                    .coloredEdge(colorResource(R.color.primary_light))
            ) {
                // 3. Clickable preview
                Column(
                    modifier = Modifier
                        .clickable {
                            // The whole preview Column is clickable. The arguments are the article
                            // id, number, page, replantedBy, date and author name, in the same
                            // order used by every other call in this card.
                            openArticleDialog(
                                data.articleId ?: "",
                                data.number,
                                page,
                                replantedBy,
                                data.date,
                                data.author?.name
                            )
                        }
                ) {
                    // The share icon is centered and tinted with the primary color.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_share),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(R.color.primary)),
                        )
                    }

                    // Author / Date
                    if (data.author != null) {
                        // The author line is built only when an author is present. It holds the
                        // author label, the bolded name and, only when date is non-null, a second
                        // label and the bolded formatted date.
                        val authorDateLine = buildAnnotatedString {
                            append(stringResource(R.string.author))
                            withStyle(style = SpanStyle(fontWeight = FontWeight.b)) {
                                append(data.author?.name)
                            }
                            val date = data.date
                            if (date != null) {
                                append(stringResource(R.string.article_thema))
                                withStyle(style = SpanStyle(fontWeight = FontWeight.b)) {
                                    append(formatDate(date))
                                }
                            }
                        }
                        Text(
                            text = authorDateLine,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp, vertical = 16.dp),
                            color = colorResource(R.color.neutral_color_deep_blue),
                            fontSize = 16.sp,
                            textAlign = TextAlign.a,
                            lineHeight = 24.sp,
                        )
                    }

                    // Preview content: pictures and other components
                    data.previewContent?.components?.forEach { componentObj ->
                        if (componentObj is PictureComponent) {
                            // When a PictureComponent has a null picture, nothing is drawn for it,
                            // but the spacer check below still runs for that component.
                            componentObj.picture?.let { componentImage ->
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                ) {
                                    // The trailing lambda opens the same dialog as the card, so
                                    // tapping a picture behaves like tapping the preview.
                                    ArticlePicture(
                                        componentImage.url,
                                        componentImage.caption,
                                        componentImage.credit,
                                        ContentStyle.Regular,
                                    ) {
                                        openArticleDialog(
                                            data.articleId ?: "",
                                            data.number,
                                            page,
                                            replantedBy,
                                            data.date,
                                            data.author?.name,
                                        )
                                    }
                                }
                            }
                        } else {
                            // The eighth argument opens the article dialog. The other callbacks
                            // passed here do nothing, and isInline is true for every preview body.
                            ArticleComponentBody(
                                componentObj,
                                null,
                                "",
                                null,
                                data.label,
                                false,
                                { _ -> },
                                {
                                    openArticleDialog(
                                        data.articleId ?: "",
                                        data.number,
                                        page,
                                        replantedBy,
                                        data.date,
                                        data.author?.name,
                                    )
                                },
                                LocalContext.current,
                                {},
                                {},
                                ContentStyle.Regular,
                                isInline = true,
                            )
                        }

                        // Every preview component except a SubHeader is followed by a 10dp gap,
                        // including pictures that drew nothing.
                        if (componentObj !is SubHeader) {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }
            }

            // The button sits outside the clickable Column, so it needs its own openArticleDialog
            // call with the same six arguments.
            ReadFullArticleButton(
                onButtonClicked = {
                    openArticleDialog(
                        data.articleId ?: "",
                        data.number,
                        page,
                        replantedBy,
                        data.date,
                        data.author?.name,
                    )
                }
            )
            // This spacer adds 32dp below the button inside this inner Column, which has no
            // spacedBy gap of its own.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws a centered button on a TwoToneBox whose top half is primary_light and bottom half is
 * primary, so the button straddles the line between the preview color above and the page color
 * below.
 */
@Composable
fun ReadFullArticleButton(
    onButtonClicked: () -> Unit,
) {
    TwoToneBox(
        modifier = Modifier.fillMaxWidth(),
        topColor = colorResource(R.color.primary_light),
        bottomColor = colorResource(R.color.primary),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both the resting and pressed elevation are 0dp, so the button never casts a shadow.
            // The enabled and disabled backgrounds use the same color, so the button looks the
            // same in either state.
            Button(
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                ),
                colors = ButtonDefaults.buttonColors(
                    disabledBackgroundColor = colorResource(R.color.read_more_button_background),
                    backgroundColor = colorResource(R.color.read_more_button_background),
                ),
                border = BorderStroke(1.dp, colorResource(R.color.read_more_button_border)),
                shape = RoundedCornerShape(4.dp),
                onClick = { onButtonClicked() }
            ) {
                Text(
                    text = stringResource(R.string.after_open),
                )
            }
        }
    }
}

/**
 * Box whose upper half is filled with [topColor] and lower half with [bottomColor],
 * drawn behind [content].
 */
@Composable
fun TwoToneBox(
    modifier: Modifier = Modifier,
    topColor: Color = Color.b,
    bottomColor: Color = Color.e,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .drawWithContent {
                // The split is done in float pixels, so a 49px height gives two halves of 24.5px
                // each.
                val halfHeight = size.height / 2f
                drawRect(
                    color = topColor,
                    topLeft = Offset.Zero,
                    size = Size(size.width, halfHeight),
                )
                // The lower rect's height is size.height minus halfHeight, so together the two
                // rects always cover the full height.
                drawRect(
                    color = bottomColor,
                    topLeft = Offset(0f, halfHeight),
                    size = Size(size.width, size.height - halfHeight),
                )
                // drawContent is called after both rects are drawn, so the content is painted on
                // top of the two-tone background.
                drawContent()
            }
    ) {
        content()
    }
}

/**
 * The input must be an ISO date-time string. LocalDateTime.parse throws DateTimeParseException
 * when it is not, and since this runs while composing the author line, that exception propagates
 * from the composition. The output is the day without a leading zero, the full month name and a
 * four-digit year, with the month spelled in the locale given by the tag that AppLocale returns.
 */
fun formatDate(date: String): String {
    return LocalDateTime
        .parse(date, DateTimeFormatter.ISO_DATE_TIME)
        .format(
            DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag(AppLocale.getLanguageTag("dg")))
        )
}
