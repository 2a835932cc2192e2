/*
 * Renders one clickable compact teaser by turning the TeaserItem into an article view of it and
 * handing the derived values to TeaserContent. Price info, badge and label are worked out first,
 * during composition. Each is then reused: the label becomes the whole card's only accessibility
 * description, and a Brand badge both fills the badge slot and adds an ArticleBadge in
 * additionalContent. SectionConfig decides whether a publication date is passed and shown.
 */
package app.teaser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.article.detail.ArticleBadge
import app.article.detail.teaserLabel
import app.teaser2.SectionConfig
import brand.BrandResources
import com.pritefen.R
import com.zenvafen.core.model.data.TeaserItem
import events.ItemTapEvent
import image.TeaserImage
import teaserui.PriceInfo
import teaserui.TeaserBadge
import teaserui.TeaserContent

/**
 * Compact teaser showing an item's image, title, metadata and optional badge.
 */
@Composable
fun CompactTeaser(
    teaserItem: TeaserItem,
    onItemTap: (ItemTapEvent) -> Unit,
    sectionConfig: SectionConfig,
    showDescription: Boolean = false,
    hasSpacing: Boolean = true,
) {
    // Most display fields come from this article view, while the id, tracking events, external
    // URL, price and uitAndereMedia are read from teaserItem directly.
    val item = teaserItem.toArticleItem()

    // PriceInfo exists only when price is non-null, and oldPrice may still be null; with no price,
    // the label and content get null and no price is shown.
    val priceInfo = teaserItem.price?.let { PriceInfo(it, teaserItem.oldPrice) }

    // Spacing: 10dp top/bottom if hasSpacing, 0dp else
    val verticalPadding = if (hasSpacing) 10.dp else 0.dp

    // Build badge data (in composition because it loads resources)
    val badge = when {
        // Branch order matters: an item with both uitAndereMedia and the advertorial flag gets the
        // brand badge, never Advertorial.
        teaserItem.uitAndereMedia != null -> {
            // If BrandResources has no entry for the brand, the badge falls back to None rather
            // than trying the advertorial check.
            BrandResources.forBrand(teaserItem.uitAndereMedia?.brand)?.let { (iconRes, nameRes) ->
                TeaserBadge.Brand(stringResource(nameRes), iconRes)
            } ?: TeaserBadge.None
        }
        item.isAdvertorial -> TeaserBadge.Advertorial
        else -> TeaserBadge.None
    }

    // Label text, also used as the content description
    val labelText = item.teaserLabel(priceInfo = priceInfo)

    // clickable comes before padding, so the padded area is also tappable; clearAndSetSemantics
    // drops the children's own semantics, so screen readers announce only labelText.
    TeaserContent(
                modifier = Modifier
            .clickable {
                // The tap event carries the id, tracking events and external URL so the handler
                // can track and navigate without the item itself.
                onItemTap(ItemTapEvent(teaserItem.id, teaserItem.trackingEvents, teaserItem.externalUrl))
            }
            .testTag("compactTeaser")
            .padding(PaddingValues(start = 10.dp, top = verticalPadding, end = 5.dp, bottom = verticalPadding))
            .clearAndSetSemantics { contentDescription = labelText },
        badge = badge,
        image = TeaserImage(item.picture?.url, R.drawable.teaser_placeholder),
        title = item.title ?: "",
        commentCount = item.commentCount,
        commentsAllowed = item.commentsEnabled ?: false,
        freeReactions = item.label,
        location = item.location,
        publicationDate = if(sectionConfig.useTime()) item.publicationDate else null,
        price = priceInfo,
        showDescription = showDescription,
        showPublicationDate = sectionConfig.showPubDate(),
        showLiveIndicator = item.isLive,
        showPaidContentIndicator = item.paidContent ?: false,
        showVideoIndicator = item.video ?: false,
        colors = TeaserDefaults.colors(),
        additionalContent =  {
            if (badge is TeaserBadge.Brand) {
                val brandBadge: TeaserBadge.Brand = badge
                // Only a Brand badge adds content here; Advertorial and None leave
                // additionalContent empty.
                ArticleBadge(brandBadge.icon, brandBadge.text)
            }
        },
    )
}
