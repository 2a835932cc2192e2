/*
 * Draws a fixed 260 by 350 dp tappable card for one ArticleItem: an image layer fills the box, a
 * corner badge and a centre overlay sit on top, and a column anchored at the bottom stacks an
 * optional label chip, the title, the intro text, a divider and an author row. A tap reports the
 * article's id, tracking events and external URL to the caller through onItemTap as one
 * ItemClickEvent, and the card keeps no state of its own. A missing title, intro or author name
 * gives empty text in the same slot, while the label chip and the author title are dropped
 * entirely when absent.
 */
package app.teasers.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pritefen.extension.colorOverlay
import com.zenvafen.core.model.data.ArticleItem
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import designsystem.AppIcon
import designsystem.IconSize
import designsystem.LabelStyle
import designsystem.TextSize
import events.ItemClickEvent
import fonts.bodyFont
import fonts.headlineFont
import teaser.TeaserCenterOverlay
import teaser.TeaserConfig
import teaser.TeaserCornerBadge
import app.teaser2.TeaserImage
import textresources.fontFamilyResource
import textresources.fontWeightResource
import java.util.Locale

@Composable
fun CollectionTeaser(article: ArticleItem, modifier: Modifier = Modifier, onItemTap: (ItemClickEvent) -> Unit, sectionConfig: TeaserConfig) {
    // The caller's modifier is applied before clickable and size, so the tappable area is the 260
    // by 350 dp box. The test tag lets UI tests find each card.
    Box(modifier = modifier.clickable(role = Role.Button) { onItemTap(
        ItemClickEvent(
            clickId = article.id,
            events = article.trackingEvents,
            externalUrl = article.externalUrl,
        )
    ) }.size(width = 260.dp, height = 350.dp).testTag("collectionsTeaser")) {
        // Only the image layer gets a config with isOverlay set to true and a background color
        // added. The badge and centre overlay below receive sectionConfig as passed in. Box
        // children paint in order, so everything declared after this draws over the image.
        TeaserImage(
            Modifier.align(Alignment.Center).colorOverlay(colorResource(2131099932)).colorOverlay(colorResource(2131099932)),
            article,
            sectionConfig.copy(isOverlay = true, backgroundColor = colorResource(2131099932)),
        )
        // Aligned to the top-end corner above the image.
        TeaserCornerBadge(article, Modifier.align(Alignment.TopEnd), sectionConfig)
        // Centred over the image but under the text column, which is declared later and so paints
        // on top.
        TeaserCenterOverlay(article, Modifier.align(Alignment.Center), sectionConfig)
        // Anchored bottom-start, so the column grows upward as the label, title and intro take
        // more lines. It has 16 dp padding on start, end and bottom and none on top.
        Column(modifier = Modifier.align(Alignment.BottomStart).padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            val label = article.label
            // The chip needs a non-empty label and a non-advertorial article, so an advertorial
            // with a label shows no chip.
            if (!label.isNullOrEmpty() && !article.isAdvertorial) {
                val labelStyle = LabelStyle.Teaser
                val labelBackground = colorResource(labelStyle.backgroundColor)
                // Wrapping the Row in a Box lets the chip be centred horizontally while the Row
                // keeps its own width.
                Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    Row(
                        modifier = Modifier.background(labelBackground).padding(horizontal = 6.dp).height(25.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Icon and text are spaced 4 dp apart and vertically centred in a 25 dp
                        // tall chip with 6 dp of side padding.
                        AppIcon(painter = painterResource(2131231174), size = IconSize.Small, tint = Color.White)
                        // Uppercasing with Locale.ROOT keeps the result independent of the device
                        // locale. The line height equals the font size (factor 1.0) so one line
                        // fits the fixed chip height, and a long label is cut with an ellipsis.
                        Text(
                            text = article.label!!.uppercase(Locale.ROOT),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = colorResource(labelStyle.textColor),
                                fontFamily = fontFamilyResource(labelStyle.fontFamily),
                                fontWeight = fontWeightResource(labelStyle.fontWeight),
                                fontSize = TextSize.Small.fontSize,
                                lineHeight = TextSize.Small.fontSize * 1.0f,
                            ),
                        )
                    }
                }
            }
            // This spacer is added even when no chip is drawn, so the title always has 8 dp above
            // it.
            Spacer(modifier = Modifier.height(8.dp))
            // The title is limited to two centred lines of 25 sp. A null title renders as empty
            // text instead of removing the slot.
            Text(
                text = article.title ?: "",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                lineHeight = 25.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(color = Color.White, fontSize = 22.sp, fontFamily = FontFamily(headlineFont), textAlign = TextAlign.Center),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The intro allows up to three 18 sp lines. Together with the title, the text block
            // can reach 2 × 25 + 3 × 18 = 104 sp of line height before it is cut off.
            Text(
                text = article.introText ?: "",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = FontFamily(bodyFont),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The divider sits between two 16 dp spacers and separates the article text from the
            // author row.
            HorizontalDivider(color = colorResource(2131099931))
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                // Only author.image decides the branch. A null author also makes this null and
                // falls through to the initial.
                if (article.author?.image != null) {
                    // Coil decodes with an SVG decoder factory. One drawable serves as
                    // placeholder, fallback and error image, so loading and failure still fill the
                    // same 36 dp circle, cropped to fit.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(article.author?.image)
                            .placeholder(2131231532)
                            .fallback(2131231532)
                            .error(2131231532)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // Without an avatar image the author's initial is shown instead
                    Box(modifier = Modifier.size(36.dp).clip(CircleShape).background(colorResource(2131099925))) {
                        // The Column centres the letter vertically, and fillMaxWidth with
                        // TextAlign.Center centres it horizontally. take(1) gives "M" for a name
                        // starting with M. An empty name, a null name or a null author all give an
                        // empty circle.
                        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
                            Text(
                                text = article.author?.name?.take(1) ?: "",
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(bodyFont),
                                    textAlign = TextAlign.Center,
                                    lineHeight = 20.sp,
                                ),
                            )
                        }
                    }
                }
                // The 16 dp start padding separates the text from the avatar, and the column is
                // vertically centred against the 36 dp circle whether it shows one line or two.
                Column(modifier = Modifier.padding(start = 16.dp).align(Alignment.CenterVertically)) {
                    // The name line is always drawn, even when empty, and is clipped to one line
                    // with an ellipsis.
                    Text(
                        text = article.author?.name ?: "",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(bodyFont),
                        textAlign = TextAlign.Start,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    val authorTitle = article.author?.title
                    // The second line appears only for a non-null author title. An empty string
                    // still adds the line.
                    if (authorTitle != null) {
                        Text(
                            text = authorTitle,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(bodyFont),
                            textAlign = TextAlign.Start,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
