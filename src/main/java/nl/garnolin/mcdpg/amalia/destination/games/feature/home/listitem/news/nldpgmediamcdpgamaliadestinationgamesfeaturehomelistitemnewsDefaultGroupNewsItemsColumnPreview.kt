package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.news

import preview.PreviewItem

/**
 * Single preview with no parameter provider, so the id carries no index suffix, unlike the
 * list-based entries.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemnewsDefaultGroupNewsItemsColumnPreview: PreviewItem = PreviewItem(id = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.news_null_DefaultGroup_NewsItemsColumnPreview_0_null", group = "Default Group", name = "NewsItemsColumnPreview", params = "", content = { NewsItemsColumnPreview() })
