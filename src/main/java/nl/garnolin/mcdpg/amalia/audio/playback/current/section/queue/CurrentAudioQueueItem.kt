/*
 * Renders one queue entry as a row, with a fixed square thumbnail and then a column holding the
 * title and, for premium items only, a premium icon. The caller supplies the colours and the icon
 * resource. The background colour is drawn at 20% alpha behind the whole row, and the foreground
 * colour is used for the title text. The preview fills the item from mock data and uses black and
 * white colours with one drawable.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current.section.queue

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.current.CurrentAudioMockData
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

@Composable
fun CurrentAudioQueueItem(
    item: MCDPGArticleAudioMetadata,
    @DrawableRes premiumIconRes: Int,
    backgroundColor: Color,
    foregroundColor: Color,
) {
    // The background is applied before the padding, so the tint also covers the 10dp padding.
    // copy(alpha = 0.2f) replaces the colour's own alpha rather than scaling it.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(backgroundColor.copy(alpha = 0.2f))
                .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The size is fixed at 72dp, and Crop fills that square whatever the image's own
        // proportions are.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) gives the column all the width left after the 72dp image and the 10dp spacer.
        // On a 360dp row that is 360 − 20 − 82 = 258dp, so long titles wrap and clip instead of
        // pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A lineHeight of 23.4sp is 1.3 × 18sp. After two lines the rest of the title is cut
            // with an ellipsis.
            Text(
                text = item.title,
                color = foregroundColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 23.4.sp,
                maxLines = 2,
            )

            // The spacer sits inside the condition, so non-premium items get no extra gap below
            // the title.
            if (item.isPremium) {
                Spacer(modifier = Modifier.height(3.dp))
                // The content description comes from a string key, so this icon, unlike the
                // thumbnail, is announced by accessibility services.
                Image(
                    painter = painterResource(id = premiumIconRes),
                    contentDescription = provideString(StringKey.Common.ContentDescription.Premium),
                )
            }
        }
    }
}

@Composable
fun PreviewCurrentAudioQueueItem() {
    // Whether the premium icon appears in the preview depends on the isPremium value of the mock
    // item.
    val currentItem = CurrentAudioMockData.currentItem
    CurrentAudioQueueItem(
        item = currentItem,
        premiumIconRes = R.drawable.mcdpg_ic_premium_game,
        backgroundColor = Color.Black,
        foregroundColor = Color.White,
    )
}
