package section.teasers.regionpromotion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pritefen.R
import app.components.AppButton
import app.components.AppButtonStyle
import app.components.AppDivider
import app.components.AppDividerStyle
import app.teaser.CompactTeaser
import app.teaser.TeaserCarousel
import app.teaser2.SectionConfig
import app.theme.headerTextStyle
import section.teasers.ticker.Ticker
import com.dallania.module.network.model.RegionPromotionTeaser
import com.dallania.module.network.model.TickerAction
import com.zenvafen.core.model.data.ArticleItem
import com.zenvafen.core.model.data.TeaserItem
import teasers.TeaserType

/**
 * Small header rectangle with centered, upper-cased text.
 *
 * @param text Title of the header
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RegionHeaderRectangle(text: String) {
    // Kotlin's uppercase() is locale-invariant, so the result does not depend on the device
    // language.
    val textUp = text.uppercase()
    Text(
        textUp,
        modifier = Modifier
            .background(colorResource(id = R.color.red))
            .padding(horizontal = 15.dp, vertical = 5.dp)
            .semantics(mergeDescendants = false) {
                // The header is hidden from accessibility because the enclosing column already
                // announces the region through region_section_description. Without this the name
                // would be read twice.
                invisibleToUser()
            },
        textAlign = TextAlign.Center,
        style = headerTextStyle(),
    )
}

/**
 * Compose view that shows the list of articles of a region.
 * Includes a header with region name and optional ticker.
 *
 * @param regionName Name of the region shown in the header.
 * @param articles Articles of the region.
 * @param tickers Ticker objects shown above the articles, if any.
 * @param tickerAction Action of the region ticker.
 * @param onTeaserItemTap Click handler for when a teaser item is tapped.
 * @param sectionConfig Configuration of the section.
 */
@Composable
private fun RegionPromotionArticlesList(
    regionName: String,
    articles: List<ArticleItem>,
    tickers: List<section.teasers.ticker.Ticker>?,
    tickerAction: TickerAction?,
    onTeaserItemTap: TeaserItem.() -> Unit,
    sectionConfig: SectionConfig,
) {
    // Combined content description
    val title = stringResource(id = R.string.region_section_description, regionName)
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.semantics(mergeDescendants = false) {
            // This description covers the whole list, including the ticker and every article
            // teaser.
            this.contentDescription = title
        },
    ) {
        RegionHeaderRectangle(regionName.uppercase())
        // The ticker is skipped for null or empty lists. tickerAction may still be null when
        // tickers exist and is passed through as is.
        if (!tickers.isNullOrEmpty()) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(
                    start = 10.dp,
                    end = 10.dp,
                    top = 10.dp,
                ),
            ) {
                Ticker(
                    tickers,
                    tickerAction,
                    colorResource(R.color.sport),
                    onTeaserItemTap,
                )
            }
        }
        // A divider follows every article, including the last one. An empty list shows only the
        // header.
        articles.forEach {
            // The teaser gets a copy of the config marked as nested with the compact region type,
            // and highlighted comments are switched off.
            app.teaser.CompactTeaser(
                teaser = it.toTeaserItem(),
                onItemTap = onTeaserItemTap,
                sectionConfig = sectionConfig.copy(isNested = true, sectionType = TeaserType.REGION_PROMOTION_COMPACT),
                showHighlightedComments = false,
            )
            AppDivider(
                Modifier.padding(horizontal = 10.dp),
                AppDividerStyle.Default,
            )
        }
    }
}

/**
 * Composable function to display a region promotion in a column layout.
 *
 * @param regionPromotionData The region promotion data to be displayed.
 * @param onTeaserItemTap Callback function to be executed when a teaser item is tapped.
 * @param onLastIndexUpdated Callback function for when the last index of the carousel is updated.
 * @param sectionConfig Configuration of the section.
 * @param navigateToTheRegion Callback function to navigate to the region when the button is clicked.
 * @param saveRegion Callback function to save the region when the button is clicked.
 * @param changeRegion Callback function to change the region when the button is clicked.
 */
@Composable
fun RegionPromotionCompose(
    regionPromotionData: RegionPromotionData,
    onTeaserItemTap: TeaserItem.() -> Unit,
    onLastIndexUpdated: Int.() -> Unit,
    sectionConfig: SectionConfig,
    navigateToTheRegion: () -> Unit,
    saveRegion: () -> Unit,
    changeRegion: () -> Unit,
) {
    // This title is used only for the column's spoken description. The visible carousel header
    // reads the teaser title separately and stays empty when it is null.
    val title: String = regionPromotionData.teaser.title?.text ?: "Popular op region"
    val titleDescription = stringResource(id = R.string.region_section_description, title)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(colorResource(id = R.color.rs_8))
            .semantics(mergeDescendants = false) {
                // Setting the description on the column with mergeDescendants = false leaves
                // teasers and buttons separately focusable.
                this.contentDescription = titleDescription
            },
    ) {
        // The carousel and its spacer are drawn only when the teaser has items. A null item list
        // counts as empty, so the region list then sits directly at the top.
        if (!regionPromotionData.teaser.items.isNullOrEmpty()) {
            WorldPromotionCarouselBlock(regionPromotionData.teaser, onTeaserItemTap, onLastIndexUpdated, sectionConfig)
            Spacer(Modifier.height(10.dp))
        }
        // The fallback name is used only for display when no region is set.
        val regionName: String = regionPromotionData.regionData.region?.name ?: "Nijmegen"
        RegionPromotionArticlesList(
            regionName,
            regionPromotionData.regionData.articles,
            regionPromotionData.regionData.tickers,
            regionPromotionData.regionData.tickerAction,
            onTeaserItemTap,
            sectionConfig,
        )
        Spacer(Modifier.height(20.dp))

        // The buttons branch on the region itself, not on the displayed name, so the fallback name
        // never changes which pair appears. With no region the user can choose or save; with one
        // they can navigate or change. Both "choose" and "change" call changeRegion.
        if (regionPromotionData.regionData.region == null) {
            AppButton(
                modifier = Modifier.padding(horizontal = 10.dp),
                text = stringResource(R.string.choose_region),
                style = AppButtonStyle.Primary,
                isLoading = false,
                fillWidth = true,
                onClick = {
                    changeRegion.invoke()
                },
            )

            AppButton(
                modifier = Modifier.padding(horizontal = 10.dp),
                text = stringResource(R.string.option_regionsave_string),
                style = AppButtonStyle.Secondary,
                isLoading = false,
                fillWidth = true,
                onClick = {
                    saveRegion.invoke()
                },
            )
        } else {
            AppButton(
                modifier = Modifier.padding(horizontal = 10.dp),
                text = stringResource(R.string.option_regionnavigate_string),
                style = AppButtonStyle.Primary,
                isLoading = false,
                fillWidth = true,
                onClick = {
                    navigateToTheRegion.invoke()
                },
            )
            AppButton(
                modifier = Modifier.padding(horizontal = 10.dp),
                text = stringResource(R.string.option_regionchange_string),
                style = AppButtonStyle.Secondary,
                isLoading = false,
                fillWidth = true,
                onClick = {
                    changeRegion.invoke()
                },
            )
        }

        Spacer(Modifier.height(10.dp))
    }
}

/**
 * Composable function to display a carousel of teasers with a block header.
 * @param teaser The RegionPromotionTeaser object containing the data for the carousel.
 * @param onTeaserItemTap Callback function for when a teaser item is tapped.
 * @param onLastIndexUpdated Callback function for when the last index of the carousel is updated.
 * @param sectionConfig Configuration of the section.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun WorldPromotionCarouselBlock(
    teaser: RegionPromotionTeaser,
    onTeaserItemTap: TeaserItem.() -> Unit,
    onLastIndexUpdated: Int.() -> Unit,
    sectionConfig: SectionConfig,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.r2_4)),
        ) {
            // A null title gives an empty string, but the red padded background is still drawn.
            val title: String = teaser.title?.text?.uppercase() ?: ""
            Text(
                title,
                modifier = Modifier
                    .background(colorResource(id = R.color.red))
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .semantics(mergeDescendants = false) {
                        // The header is hidden for the same reason as the region header, since the
                        // outer column's description already carries the title.
                        invisibleToUser()
                    },
                style = headerTextStyle(),
            )
        }
        // The null fallback keeps this safe to call even when items are missing. The config copy
        // marks the carousel as nested with the carousel region type.
        TeaserCarousel(
            teaser.items ?: emptyList(),
            onTeaserItemTap,
            onLastIndexUpdated,
            sectionConfig.copy(isNested = true, sectionType = TeaserType.REGION_PROMOTION_CAROUSEL),
        )
    }
}
