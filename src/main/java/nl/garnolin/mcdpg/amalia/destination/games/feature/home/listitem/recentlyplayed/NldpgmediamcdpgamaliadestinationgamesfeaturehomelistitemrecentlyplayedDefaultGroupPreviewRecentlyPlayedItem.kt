/*
 * Builds one Showkase browser entry per BooleanPreviewProvider value, each rendering
 * PreviewRecentlyPlayedItem with that value; toList materializes the sequence once, when this
 * top-level property is initialized.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed

/**
 * The index suffix keeps keys unique within this list, while the rest names package, group and
 * preview.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemrecentlyplayedDefaultGroupPreviewRecentlyPlayedItem: kotlin.collections.List<com.airbnb.android.showkase.models.ShowkaseBrowserComponent> =
    nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, param ->
        com.airbnb.android.showkase.models.ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed_null_DefaultGroup_PreviewRecentlyPlayedItem_0_null_$index",
            "Default Group",
            "PreviewRecentlyPlayedItem",
            "",
            {
                // Each lambda holds its own param, so entry 0 always shows the first provider
                // value.
                nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed.PreviewRecentlyPlayedItem(param)
                                     },
            null,
            false,
        )
    }.toList()
