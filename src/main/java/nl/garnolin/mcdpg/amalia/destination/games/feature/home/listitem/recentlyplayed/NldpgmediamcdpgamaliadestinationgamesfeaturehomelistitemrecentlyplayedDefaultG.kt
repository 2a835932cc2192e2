/*
 * Turns each value yielded by BooleanPreviewProvider into one Showkase browser entry that renders
 * PreviewRecentlyPlayedSwimlaneSingleItem with that value, so the list has one entry per provider
 * value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed

/**
 * Keys differ only in the trailing index, so two provider values give keys ending in _0 and _1.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemrecentlyplayedDefaultGroupPreviewRecentlyPlayedSwimlaneSingleItem: kotlin.collections.List<com.airbnb.android.showkase.models.ShowkaseBrowserComponent> =
    nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, param ->
        com.airbnb.android.showkase.models.ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed_null_DefaultGroup_PreviewRecentlyPlayedSwimlaneSingleItem_0_null_$index",
            "Default Group",
            "PreviewRecentlyPlayedSwimlaneSingleItem",
            "",
            {
                // Only stored here, not called while the list is built; each call uses the value
                // captured for this entry.
                nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed.PreviewRecentlyPlayedSwimlaneSingleItem(param)
                                     },
            null,
            false,
        )
    }.toList()
