package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists

import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider
import preview.PreviewItem

// One preview entry per value supplied by the boolean parameter provider, keyed by its index
public val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemplaylistsDefaultGroupPreviewPlaylistsSkeleton: List<PreviewItem> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    PreviewItem(id = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists_null_DefaultGroup_PreviewPlaylistsSkeleton_0_null_" + index, group = "Default Group", name = "PreviewPlaylistsSkeleton", params = "", content = { PreviewPlaylistsSkeleton(previewParam) })
}.toList()
