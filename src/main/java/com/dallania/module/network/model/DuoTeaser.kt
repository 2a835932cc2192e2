/*
 * Models a two-article teaser block read from JSON, keeping the raw nullable article list for
 * writing back while offering a non-null view, and turns each article into a TeaserInfo.
 */
package com.dallania.module.network.model

import com.zenvafen.core.model.data.ArticleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import teaser.ArticleIds
import teaser.TeaserInfoSource
import teaser.TeaserType

@JsonClass(generateAdapter = true)
data class DuoTeaser(
    @Json(name = "articleList")
    private val _articleList: List<ArticleItem>?
) : TeaserBlock(TeaserType.DUO), TeaserInfoSource {

    val rawArticles: List<ArticleItem>?
        get() = _articleList

    /**
     * Computed once at construction, so an absent or null "articleList" becomes an empty list and
     * toTeaserInfos then returns an empty list.
     */
    val articles: List<ArticleItem> = _articleList ?: emptyList()

    override fun toTeaserInfos(componentIndex: Int): List<TeaserInfo> {
        // The component index is made 1-based, so index 0 is passed as "1".
        return articles.map { article ->
            TeaserInfo(
                TeaserInfo.articleKey(article),
                article.trackingInfo?.list,
                "${componentIndex + 1}",
                article.id,
                ArticleIds.idOf(article).toString(),
                article.trackingEvents?.firstOrNull()?.value?.reco_id,
                article.trackingInfo?.brandSource
            )
        }
    }
}
