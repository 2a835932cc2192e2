/*
 * Supplies a fixed list of tags for previews. The list is built in insertion order from a
 * title-to-icon map, and every tag gets the same external link.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.preview

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTagData

internal object VideoCommonMockData {

    /**
     * Only the first entry has an icon name; the other four pass null for iconName.
     */
    val tags: ImmutableList<AmaliaVideoTagData> =
        mapOf(
            "Series" to "shows",
            "Entertainment" to null,
            "Shownieuws" to null,
            "Wetenschap" to null,
            "Smut" to null
        ).map { tab ->
            AmaliaVideoTagData(
                iconName = tab.value,
                title = tab.key,
                link = AmaliaVideoNavLink.External("https://somewhere.com")
            )
        }.toImmutableList()
}
