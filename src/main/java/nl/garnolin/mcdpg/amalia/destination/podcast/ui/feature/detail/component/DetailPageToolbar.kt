/*
 * Draws the series detail page's top bar as one full-width row. Back goes straight to the caller's
 * onBack, while sharing is wrapped in a PodcastDetailAction and sent through onAction, so the
 * page's action handler decides how to share.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.PodcastDetailAction
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * Back button, the host's toolbar image when it gives one, and a share button once the page's
 * share info has arrived.
 */
@Composable
internal fun DetailPageToolbar(
    backgroundImage: Int?,
    shareInfo: AmaliaPodcastDestinationDetailPageSection.ShareInfo?,
    onAction: (PodcastDetailAction) -> Unit,
    onBack: () -> Unit,
) {
    // Both icons use the theme's title text colour, read once here so the back and share buttons
    // always match.
    val tint = LocalPodcastDestinationTheme.current.colors.titleText
    // statusBarsPadding moves the row below the status bar, and CenterVertically lines the icon
    // buttons up with the shorter image.
    Row(modifier = Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, provideString(StringKey.Common.ContentDescription.Back), tint = tint)
        }
        // The image is decorative, so it has no content description, and it is fixed at 24dp high
        // with its width following the drawable. A null resource leaves it out, so the spacer
        // comes straight after the back button.
        backgroundImage?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.height(24.dp)) }
        // weight(1f) takes all the width that is left, which pushes the share button to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        if (shareInfo != null) {
            // The lambda captures the current shareInfo; a new value recomposes the button, so the
            // action always carries the latest info.
            IconButton(onClick = { onAction(PodcastDetailAction.ShareSerie(shareInfo)) }) {
                Icon(Icons.Filled.Share, provideString(StringKey.Common.ContentDescription.Share), tint = tint)
            }
        }
    }
}
