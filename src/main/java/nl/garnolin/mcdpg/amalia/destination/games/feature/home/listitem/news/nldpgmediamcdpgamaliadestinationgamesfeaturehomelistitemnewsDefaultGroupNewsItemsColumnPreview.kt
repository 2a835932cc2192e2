/*
 * Registers the NewsItemsColumnPreview composable as one Showkase browser entry in the default
 * group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.news

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda calls the preview only when the entry renders; the key has no index suffix because
 * there is just one entry.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemnewsDefaultGroupNewsItemsColumnPreview: ShowkaseBrowserComponent = ShowkaseBrowserComponent(componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.news_null_DefaultGroup_NewsItemsColumnPreview_0_null", group = "Default Group", componentName = "NewsItemsColumnPreview", componentKDoc = "", component = { NewsItemsColumnPreview() })
