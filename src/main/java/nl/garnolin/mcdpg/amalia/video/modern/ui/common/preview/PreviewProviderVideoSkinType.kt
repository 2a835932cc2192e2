/*
 * Supplies the two video skin types to Compose previews, so a preview using this provider renders
 * once for each skin.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoSkinType

public class PreviewProviderVideoSkinType : PreviewParameterProvider<AmaliaVideoSkinType> {
    override val values: Sequence<AmaliaVideoSkinType> = sequenceOf(
        AmaliaVideoSkinType.BRAND,
        AmaliaVideoSkinType.ZIGGO,
    )
}
