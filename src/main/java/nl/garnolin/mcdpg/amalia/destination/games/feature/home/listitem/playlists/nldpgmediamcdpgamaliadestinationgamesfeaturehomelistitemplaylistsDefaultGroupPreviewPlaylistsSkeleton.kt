package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists

import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// One preview entry per value supplied by the boolean parameter provider, keyed by its index
public val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemplaylistsDefaultGroupPreviewPlaylistsSkeleton: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists_null_DefaultGroup_PreviewPlaylistsSkeleton_0_null_" + index, group = "Default Group", componentName = "PreviewPlaylistsSkeleton", componentKDoc = "", component = { PreviewPlaylistsSkeleton(previewParam) })
}.toList()
