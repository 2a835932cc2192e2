/*
 * Maps every BooleanPreviewProvider value to one Showkase entry in "Default Group" whose lambda
 * draws PreviewRecentlyPlayedSwimlane with that value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed

/**
 * Adding a value to the provider adds one more entry here, keyed with the next index.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemrecentlyplayedDefaultGroupPreviewRecentlyPlayedSwimlane: kotlin.collections.List<com.airbnb.android.showkase.models.ShowkaseBrowserComponent> =
    nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, param ->
        com.airbnb.android.showkase.models.ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed_null_DefaultGroup_PreviewRecentlyPlayedSwimlane_0_null_$index",
            "Default Group",
            "PreviewRecentlyPlayedSwimlane",
            "",
            {
                // The swimlane preview is not invoked while the list is built; only this lambda
                // holding param is stored.
                nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.recentlyplayed.PreviewRecentlyPlayedSwimlane(param)
                                     },
            null,
            false,
        )
    }.toList()
