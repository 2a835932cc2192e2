/*
 * Draws the rows of a podcast's detail page, with DetailPageSection choosing a row by section
 * type. The hero shows the series with its play and favourite buttons. Each episode row shows its
 * title, optional description, duration, bookmark and share controls. Every user action goes out
 * as a PodcastDetailAction through onAction, except the favourite toggle, which goes through
 * FavouritesParameters. Favourite state is collected from a flow per hero, while bookmark state
 * comes from the episode itself.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.common.PremiumLabelInline
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode.PodcastEpisodePlayButton
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.PodcastDetailAction
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header.BlurredAlbumArt
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * One row of a podcast's detail page: the hero or an episode; a null section (not loaded yet) is
 * drawn as a placeholder, share info draws nothing (the toolbar shares it).
 */
@Composable
internal fun DetailPageSection(
    section: AmaliaPodcastDestinationDetailPageSection?,
    favouritesParameters: FavouritesParameters,
    isBookmarkingEnabled: Boolean,
    onAction: (PodcastDetailAction) -> Unit,
) {
    when (section) {
        is AmaliaPodcastDestinationDetailPageSection.Hero -> DetailHero(section, favouritesParameters, onAction)
        is AmaliaPodcastDestinationDetailPageSection.Episode -> DetailEpisode(section.episodeData, isBookmarkingEnabled, onAction)
        is AmaliaPodcastDestinationDetailPageSection.ShareInfo -> Unit
        // A null section is drawn at the same 96dp size and padding as DetailListLoadMoreSkeleton,
        // so rows not yet loaded look like the load-more row.
        null -> Box(modifier = Modifier.fillMaxWidth().height(96.dp).padding(horizontal = 16.dp).skeleton(showAsSkeleton = true))
    }
}

/**
 * Hero row: blurred background, cover, title, and a three-line description that opens the full
 * info. Below them is a row with the play button and the favourite toggle.
 */
@Composable
private fun DetailHero(
    hero: AmaliaPodcastDestinationDetailPageSection.Hero,
    favouritesParameters: FavouritesParameters,
    onAction: (PodcastDetailAction) -> Unit,
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    // Starts as false until the flow's first value arrives, and later values update the icon.
    val isFavourite by favouritesParameters.isFavourite(hero.seriesId).collectAsState(initial = false)
    Box(contentAlignment = Alignment.Center) {
        // matchParentSize lets the blurred art fill the box the column sizes, without changing
        // that size.
        BlurredAlbumArt(imageUrl = hero.backgroundImageUrl, modifier = Modifier.matchParentSize())
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            AsyncImage(model = hero.imageUrl, contentDescription = null, modifier = Modifier.size(160.dp))
            Text(hero.title, color = colors.detailHeaderContent, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // The description is clipped to three lines. Tapping it, not the title, sends
            // ShowHeroInfo with the whole hero.
            Text(
                text = hero.description,
                color = colors.detailHeaderContent,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                modifier = Modifier.clickable { onAction(PodcastDetailAction.ShowHeroInfo(hero)) }.padding(vertical = 8.dp),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The play button sends PlayFirstEpisode with no id; the handler picks the
                // episode.
                Button(
                    onClick = { onAction(PodcastDetailAction.PlayFirstEpisode) },
                    colors = ButtonDefaults.buttonColors(colors.primaryButtonContainer, colors.primaryButtonContent),
                ) { Text(hero.callToActionText) }
                // Builds a Favourite from the hero's series id, title and image, and passes the
                // state collected before this click, so true means remove.
                IconButton(onClick = { favouritesParameters.onFavouriteLongClicked(Favourite(hero.seriesId, hero.title, hero.imageUrl), isFavourite) }) {
                    // The filled or outlined icon follows the collected state. It changes only
                    // once the flow emits the new value.
                    Icon(
                        if (isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        provideString(StringKey.Common.ContentDescription.Favourite),
                        tint = colors.detailHeaderContent,
                    )
                }
            }
        }
    }
}

/**
 * Episode row. A tap anywhere on the row opens the episode details, while the play, bookmark and
 * share controls send their own actions.
 */
@Composable
private fun DetailEpisode(
    episode: AmaliaPodcastDestinationEpisode,
    isBookmarkingEnabled: Boolean,
    onAction: (PodcastDetailAction) -> Unit,
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    // clickable comes before padding, so the tap area includes the horizontal padding.
    Column(modifier = Modifier.fillMaxWidth().clickable { onAction(PodcastDetailAction.ShowEpisodeDetails(episode)) }.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Premium episodes get the inline label and a 4dp gap before the title.
            if (episode.isPremium) {
                PremiumLabelInline()
                Spacer(modifier = Modifier.width(4.dp))
            }
            Text(episode.title, color = colors.titleText, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        // The description shows only when the episode has one and showDescription is set, as
        // DetailEpisodeMapper does for detail tiles. An empty description still draws an empty
        // Text.
        episode.description?.takeIf { episode.showDescription }?.let {
            Text(it, color = colors.bodyText, fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            PodcastEpisodePlayButton(onClick = { onAction(PodcastDetailAction.PlayEpisode(episode.id)) })
            // Duration is shown as given, with a leading space: a durationMin of 42 reads 42 min.
            // weight(1f) pushes the bookmark and share controls to the end of the row.
            Text(" ${episode.durationMin} min", color = colors.bodyText, fontSize = 12.sp, modifier = Modifier.weight(1f))
            // The bookmark control is text, not an icon, and appears only when bookmarking is
            // enabled.
            if (isBookmarkingEnabled) {
                // The label flips with the episode's current bookmark state: remove when
                // bookmarked, add otherwise.
                val key = if (episode.isBookmarked) StringKey.Common.ContentDescription.Bookmark.Remove else StringKey.Common.ContentDescription.Bookmark.Add
                Text(
                    provideString(key),
                    color = colors.titleText,
                    fontSize = 12.sp,
                    modifier = Modifier.clickable { onAction(PodcastDetailAction.ToggleBookmark(episode)) }.padding(8.dp),
                )
            }
            // Without a share URL the share button is left out entirely.
            if (episode.shareUrl != null) {
                IconButton(onClick = { onAction(PodcastDetailAction.ShareEpisode(episode)) }) {
                    Icon(Icons.Filled.Share, provideString(StringKey.Common.ContentDescription.Share), tint = colors.titleText)
                }
            }
        }
    }
}
