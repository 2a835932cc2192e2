/*
 * Supplies a fixed set of placeholder game bundles filled with lorem ipsum text, with notify-me
 * buttons turned off on bundles and items.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundle
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image

/**
 * The suppression covers the literal counts 10 and 3 used below.
 */
@Suppress("MagicNumber")
internal object TodayBundlesSkeletonData {
    /**
     * Built on first access and reused after that; 0..10 is inclusive, so there are 11 bundles
     * with ids "0" through "10", and each bundle's tracking variable takes the same string as its
     * id.
     */
    val bundles: ImmutableList<GameBundle> by lazy {
        (0..10).map { index ->
            GameBundle(
                id = index.toString(),
                title = AmaliaLoremIpsum.short,
                description = AmaliaLoremIpsum.medium,
                gameListItems = List(3) {
                    // All three items in every bundle share the same id and image values, so item
                    // ids repeat within and across bundles.
                    GameListItem(
                        id = "id",
                        title = AmaliaLoremIpsum.short,
                        description = AmaliaLoremIpsum.medium,
                        gameImage = Image("", ""),
                        showResultNotifyMeButton = false,
                    )
                }.toImmutableList(),
                showNotifyMeButton = false,
                trackingVariables = GameBundle.TrackingVariables(index.toString()),
            )
        }.toImmutableList()
    }
}
