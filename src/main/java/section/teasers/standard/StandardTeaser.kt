/*
 * Renders one article as a standard card in a section list and turns a tap on the card into an
 * ArticleRoute handed to the caller. StandardTeaser maps the article's fields onto ArticleCard,
 * and dispatchItemTap builds the route, so navigation itself stays with whoever supplies
 * onItemTap.
 */
package section.teasers.standard

import accessibility.contentDescription

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.pritefen.R
import com.zenvafen.core.model.data.ArticleItem
import com.zenvafen.core.model.data.Picture
import com.zenvafen.core.model.data.Style

import components.ArticleCard
import components.ArticleCardStyle

import config.SectionConfig

import image.TeaserImage

import navigation.ArticleRoute

import theme.isDarkTheme

/**
 * Sample article that fills every optional field, with repeated title and intro text to exercise
 * long content; its image URLs are empty.
 */
private val previewItem = ArticleItem.empty().copy(
    imageUrl = "",
    title = "Compact Teaser Preview Compact Teaser Preview Compact Teaser Preview Compact Teaser Preview " +
        "Compact Teaser Preview Compact Teaser Preview Compact Teaser Preview Compact",
    label = "Teaser Label",
    introText = "TestIntro TestIntro TestIntro TestIntro TestIntro TestIntro TestIntro TestIntro",
    additionalText = "additionalText",
    publicationDate = "12:35",
    picture = Picture("", 600, 400),
    commentsEnabled = true,
    style = Style("STANDARD", "#292929", "#f3c642"),
    paidContent = true,
    teaserType = "NORMAL",
    commentCount = 25,
    video = true,
    location = "Rotterdam",
)

/**
 * Copies only the id, the tracking events and externalUrl into the route; the caller's onItemTap
 * decides what happens with it.
 */
private fun dispatchItemTap(onItemTap: (ArticleRoute) -> Unit, item: ArticleItem) {
    onItemTap(
        ArticleRoute(
            articleId = item.id,
            trackingEvents = item.trackingEvents,
            externalUrl = item.externalUrl,
        ),
    )
}

@Composable
fun StandardTeaser(
    article: ArticleItem,
    modifier: Modifier = Modifier,
    onItemTap: (ArticleRoute) -> Unit,
    showTeaserImages: Boolean = true,
    sectionConfig: SectionConfig,
) {
    // Nullable flags are compared with == true, so a null paidContent, commentsEnabled or video
    // counts as false. The light or dark card style follows the section config's theme rather than
    // the article, and the trailing block passed to the card is empty.
    ArticleCard(
        image = TeaserImage(article.picture?.url, R.drawable.placeholder),
        headline = article.title,
        paidContent = article.paidContent == true,
        commentCount = article.commentCount,
        commentsEnabled = article.commentsEnabled == true,
        live = article.isLive,
        location = article.location,
        advertorial = article.isAdvertorial,
        video = article.video == true,
        timeOrLabel = article.label,
        publicationDate = article.publicationDate,
        showImage = showTeaserImages,
        contentDescription = article.contentDescription(),
        modifier = modifier
            .clickable { dispatchItemTap(onItemTap, article) }
            .testTag("standardTeaser"),
        introText = article.introText,
        style = if (isDarkTheme(sectionConfig.theme())) ArticleCardStyle.standardDark else ArticleCardStyle.standardLight,
        showPlayIcon = false,
    ) {}
}
