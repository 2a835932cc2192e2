/*
 * Draws a tappable puzzle card for the top of a game screen. Hero picks one of two private layouts
 * by puzzle.isPuzzle(), always passes the HERO variant, and lays an uppercased title label over
 * the card. Both layouts read the same puzzle accessors and take their height and fonts from the
 * HeroVariant through the extension functions near the end. A tap travels upward: each layout
 * builds an ItemClick carrying its position, and Hero drops that event and sends a HeroClick with
 * the puzzle's id, number, subtitle and text instead. Every text style starts from baseTextStyle
 * and changes only font family, size and alignment.
 */
package ui.game

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.pritefen.R
import com.zenvafen.core.model.data.Puzzle
import theme.baseTextStyle
import theme.headerFont
import theme.subHeaderFont
import java.util.Locale

/**
 * Hero draws the card first and the title badge second in the same Box, so the badge is painted on
 * top of the card.
 */
@Composable
fun Hero(
    puzzle: Puzzle,
    modifier: Modifier,
    onItemClick: (PuzzleClickEvent) -> Unit
) {
    Box {
        // The hero reports its own click event, whatever the item sends
        if(puzzle.isPuzzle()) {
            PuzzleItem(
                puzzle = puzzle,
                heroVariant = HeroVariant.HERO,
                modifier = modifier,
                onItemClick = {
                    onItemClick(
                        PuzzleClickEvent.HeroClick(
                            puzzle.id(),
                            puzzle.number(),
                            puzzle.subtitle(),
                            puzzle.text()
                        )
                    )
                }
            )
        } else {
            NonPuzzleItem(
                puzzle = puzzle,
                heroVariant = HeroVariant.HERO,
                modifier = modifier,
                onItemClick = {
                    onItemClick(
                        PuzzleClickEvent.HeroClick(
                            puzzle.id(),
                            puzzle.number(),
                            puzzle.subtitle(),
                            puzzle.text()
                        )
                    )
                }
            )
        }
        // Aligned to the top-left corner of the Box. A null title falls back to the generic title
        // string, and Locale.ROOT keeps the uppercasing the same under any device locale. The
        // badge always uses the hero header style recoloured white, whatever variant the card
        // below uses.
        Text(
            modifier = Modifier
                .align(Alignment.TopStart)
                .background(colorResource(R.color.text_primary))
                .padding(horizontal = 5.dp, vertical = 3.dp),
            text = (puzzle.title() ?: stringResource(R.string.generic_puzzle_title)).uppercase(Locale.ROOT),
            style = funHeroHeaderTextStyle().copy(color = Color.White)
        )
    }
}

/**
 * Stacks image, subtitle, divider and text in a column as tall as the variant's height. Position
 * defaults to 0, and Hero passes none, so any ItemClick built here while under Hero carries 0.
 */
@Composable
private fun PuzzleItem(
    puzzle: Puzzle,
    heroVariant: HeroVariant,
    modifier: Modifier = Modifier,
    onItemClick: (PuzzleClickEvent) -> Unit,
    position: Int = 0,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .clickable {
                onItemClick(
                    PuzzleClickEvent.ItemClick(
                        position,
                        puzzle.id(),
                        puzzle.number(),
                        puzzle.subtitle(),
                        puzzle.text()
                    )
                )
            }
            .height(heroVariant.height)
            .background(colorResource(R.color.border_black))
            .border(BorderStroke(1.dp, colorResource(R.color.hero_border)))
    ) {
        // The 2:1:1 weights share out the height left after the divider. For example, 201dp with a
        // 1dp divider gives the image box 100dp and each text box 50dp. The image sits at the
        // bottom of its box at the variant's imageHeight.
        Box(
            modifier = Modifier
                .weight(2f)
                .align(Alignment.CenterHorizontally)
        ) {
            // Shows the secondary image. The same placeholder covers loading, a null URL and a
            // failed load, and the SVG decoder lets vector images render.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(puzzle.secondaryImageUrl())
                    .crossfade(true)
                    .placeholder(R.drawable.puzzle_placeholder)
                    .fallback(R.drawable.puzzle_placeholder)
                    .error(R.drawable.puzzle_placeholder)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = puzzle.title() + " " + puzzle.subtitle(),
                modifier = Modifier
                    .height(heroVariant.imageHeight)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.Fit
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // A null subtitle leaves this box empty but still sized by its weight, so the divider
            // and the text row keep their positions.
            puzzle.subtitle()?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = heroVariant.getHeaderTextStyle()
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 10.dp),
            color = colorResource(R.color.hero_divider)
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The same rule applies to the text line, which uses the smaller subheader style.
            puzzle.text()?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = heroVariant.getSubHeaderTextStyle()
                )
            }
        }
    }
}

/**
 * Fills the whole card with the main image and lays a dark bar over its bottom edge. The bar holds
 * an optional icon and up to two lines of text.
 */
@Composable
private fun NonPuzzleItem(
    puzzle: Puzzle,
    heroVariant: HeroVariant,
    modifier: Modifier = Modifier,
    onItemClick: (PuzzleClickEvent) -> Unit,
    position: Int = 0,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .clickable {
                onItemClick(
                    PuzzleClickEvent.ItemClick(
                        position,
                        puzzle.id(),
                        puzzle.number(),
                        puzzle.subtitle(),
                        puzzle.text()
                    )
                )
            }
            .height(heroVariant.height)
            .background(
                color = colorResource(R.color.border_black),
            )
            .border(BorderStroke(1.dp, colorResource(R.color.hero_border)))
    ) {
        // Only an error drawable is set, so no placeholder is shown while this image loads.
        // FillWidth with TopCenter scales the image to the card's width and pins its top edge to
        // the top of the card.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(puzzle.imageUrl())
                .error(R.drawable.puzzle_placeholder)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = puzzle.title() + " " + puzzle.subtitle(),
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        // The background comes before the padding, so the dark colour also fills the 5dp inset.
        // The 55dp minimum matches the height of the icon below.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .heightIn(min = 55.dp)
                .background(colorResource(R.color.border_black))
                .padding(5.dp)
                .fillMaxWidth()
        ) {
            // The secondary-image icon appears only for HERO. Any other variant shows the text
            // lines alone.
            if(heroVariant == HeroVariant.HERO) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(puzzle.secondaryImageUrl())
                        .crossfade(true)
                        .placeholder(R.drawable.puzzle_placeholder)
                        .fallback(R.drawable.puzzle_placeholder)
                        .error(R.drawable.puzzle_placeholder)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    contentDescription = puzzle.title() + " " + puzzle.subtitle(),
                    modifier = Modifier
                        .height(55.dp)
                        .padding(top = 5.dp, end = 5.dp, bottom = 5.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // Unlike PuzzleItem, text comes first here in the header style and the subtitle comes
            // second in the subheader style. Either line is skipped when its value is null.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                puzzle.text()?.let {
                    Text(
                        text = it,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = heroVariant.getHeaderTextStyle()
                    )
                }
                puzzle.subtitle()?.let {
                    Text(
                        text = it,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = heroVariant.getSubHeaderTextStyle()
                    )
                }
            }
        }
    }
}

/**
 * Every variant other than HERO gets the smaller promo style.
 */
@Composable
fun HeroVariant.getSubHeaderTextStyle(): TextStyle =
    if (this == HeroVariant.HERO) funHeroSubHeaderTextStyle() else funPromoSubHeaderTextStyle()

/**
 * This uses the same HERO-or-promo split as the subheader lookup above.
 */
@Composable
fun HeroVariant.getHeaderTextStyle(): TextStyle =
    if (this == HeroVariant.HERO) funHeroHeaderTextStyle() else funPromoHeaderTextStyle()

/**
 * Also used for Hero's title badge, with the colour overridden to white there.
 */
@Composable
private fun funHeroHeaderTextStyle(): TextStyle =
    baseTextStyle().copy(
        fontFamily = FontFamily(headerFont()),
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
    )

/**
 * Sets no alignment, so it keeps whatever baseTextStyle has. The Text calls in this file pass
 * TextAlign.Center directly, and that parameter takes precedence over the style.
 */
@Composable
private fun funHeroSubHeaderTextStyle(): TextStyle =
    baseTextStyle().copy(
        fontFamily = FontFamily(subHeaderFont()),
        fontSize = 16.sp,
    )

/**
 * At 18sp it is 2sp smaller than the hero header, with the same font.
 */
@Composable
private fun funPromoHeaderTextStyle(): TextStyle =
    baseTextStyle().copy(
        fontFamily = FontFamily(headerFont()),
        fontSize = 18.sp,
        textAlign = TextAlign.Center,
    )

/**
 * At 14sp it is 2sp smaller than the hero subheader. Unlike the hero version, it is centred in the
 * style itself.
 */
@Composable
private fun funPromoSubHeaderTextStyle(): TextStyle =
    baseTextStyle().copy(
        fontFamily = FontFamily(subHeaderFont()),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
