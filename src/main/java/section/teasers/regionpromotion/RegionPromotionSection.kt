package section.teasers.regionpromotion

import com.dallania.module.network.model.TickerAction
import com.pritefen.region.Region
import com.zenvafen.core.model.data.ArticleItem

/** A region's promotion block in a section: its articles, ticker items and action, and the region. */
data class RegionPromotionSection(
    val articles: List<ArticleItem>?,
    val tickerItems: List<ArticleItem>?,
    val tickerAction: TickerAction?,
    val region: Region?,
)
