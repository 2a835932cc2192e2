/*
 * Supplies fixed sample content for podcast detail page previews: a hero section, five episodes,
 * overlay info taken from the hero, and share info. Episodes are built through CommonMockData.
 * detailPageItems puts the hero first, followed by each episode wrapped as an Episode section.
 * Object properties initialize from top to bottom, and podcastInfo reads detailHighlight, so the
 * hero must stay declared above it.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import nl.garnolin.mcdpg.amalia.destination.common.ui.util.MockDataUtil
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.CommonMockData
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay.PodcastInfo

internal object DetailMockData {
    /**
     * Both hero image URLs use this key. Because it is a const, it is inlined and does not depend
     * on initializer order.
     */
    private const val detailHighlightId = "Kroongetuigen"
    /**
     * The constructor arguments are positional and follow Hero's parameter order, so reordering
     * those parameters would silently swap these strings. The two image URLs come from the same
     * key, and the second call passes true.
     */
    val detailHighlight =
        AmaliaPodcastDestinationDetailPageSection.Hero(
            "contentId",
            "seriesId",
            "De Kroongetuigen",
            "De Kroongetuigen is een documentairereeks over waargebeurde verhalen. Iedere aflevering belicht een spraakmakend misdaaddossier uit de moderne Vlaamse geschiedenis op basis van getuigenverklaringen van de toenmalige speurders en betrokkenen.",
            MockDataUtil.getMockImageUrl(detailHighlightId),
            MockDataUtil.getMockImageUrl(detailHighlightId, true),
            "Luisteren",
            null,
        )

    /**
     * The ids run from 1 to 5. Episode 1 has a much longer description to exercise text overflow,
     * while episodes 2 to 5 share the same title and shorter text.
     */
    private val detailEpisodes =
        listOf(
            createMockDetailEpisode(
                1,
                "Tranen van Geluk",
                "De Veertigers praten met elkaar over de gelukkigste periode in hun leven. Was dat een onbezonnen tienertijd zonder verantwoordelijkheden en enige beee. Also, this description is really long. Do you like it? I wrote this long text myself, so I could test text overflow. Now my fingers are sore from typing such a long text.",
            ),
            createMockDetailEpisode(
                2,
                "Slikken, roken en snuiven",
                "De Veertigers praten met elkaar over de gelukkigste periode in hun leven. Was dat een onbezonnen tienertijd zonder verantwoordelijkheden en enige beee",
            ),
            createMockDetailEpisode(
                3,
                "Slikken, roken en snuiven",
                "De Veertigers praten met elkaar over de gelukkigste periode in hun leven. Was dat een onbezonnen tienertijd zonder verantwoordelijkheden en enige beee",
            ),
            createMockDetailEpisode(
                4,
                "Slikken, roken en snuiven",
                "De Veertigers praten met elkaar over de gelukkigste periode in hun leven. Was dat een onbezonnen tienertijd zonder verantwoordelijkheden en enige beee",
            ),
            createMockDetailEpisode(
                5,
                "Slikken, roken en snuiven",
                "De Veertigers praten met elkaar over de gelukkigste periode in hun leven. Was dat een onbezonnen tienertijd zonder verantwoordelijkheden en enige beee",
            ),
        )

    /**
     * Copies the hero's title, description and imageUrl into the overlay model, so the overlay
     * preview shows the same text and image as the hero.
     */
    val podcastInfo =
        with(detailHighlight) {
            PodcastInfo(
                title = title,
                description = description,
                imageUrl = imageUrl,
            )
        }

    /**
     * Hero comes first, then the episodes. With five episodes, the list has six sections: index 0
     * is the Hero, and indexes 1 to 5 wrap episodes 1 to 5.
     */
    val detailPageItems: List<AmaliaPodcastDestinationDetailPageSection> =
        listOf(detailHighlight) + detailEpisodes.map(AmaliaPodcastDestinationDetailPageSection::Episode)

    /**
     * Delegates directly to CommonMockData.createMockDetailEpisode, which keeps the episode list
     * above short.
     */
    private fun createMockDetailEpisode(id: Int, title: String, description: String): AmaliaPodcastDestinationEpisode {
        return CommonMockData.createMockDetailEpisode(id, title, description)
    }
}

/**
 * Share info for use in previews
 */
val previewShareInfo: AmaliaPodcastDestinationDetailPageSection.ShareInfo
    get() =
        AmaliaPodcastDestinationDetailPageSection.ShareInfo(
            "De Kroongetuigen",
            "https://www.publisher.example",
        )
