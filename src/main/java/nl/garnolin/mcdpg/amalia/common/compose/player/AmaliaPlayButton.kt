/*
 * A reusable play/pause button. Small value types hold its colours, icons and corner sizes, and
 * the defaults object builds them. The composable clips a box to the corner shape, paints the
 * background and an optional border, and shows an icon or a spinner depending on the state. A
 * preview renders it both playing and idle.
 */
package nl.garnolin.mcdpg.amalia.common.compose.player

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pritefen.R
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

/**
 * The background fill, plus the tint shared by the icon, the spinner and the border.
 */
@Immutable
data class AmaliaPlayButtonColors(val backgroundColor: Color, val iconColor: Color)

/**
 * The defaults function takes the pause icon first, so pass both by name, as icons() does, to
 * avoid swapping them.
 */
@Immutable
data class AmaliaPlayButtonIcons(@DrawableRes val playIcon: Int, @DrawableRes val pauseIcon: Int)

/** Corner sizes of the button, one per corner. */
@Immutable
data class AmaliaPlayButtonRadii(
    val topStart: CornerSize,
    val topEnd: CornerSize,
    val bottomEnd: CornerSize,
    val bottomStart: CornerSize,
) {
    /** The same size on every corner. */
    constructor(all: CornerSize) : this(all, all, all, all)

    /**
     * Orders the corners the way RoundedCornerShape expects them: top start, top end, bottom end,
     * bottom start.
     */
    fun toShape(): RoundedCornerShape = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
}

object AmaliaPlayButtonDefaults {
    val iconSize: Dp = 24.dp
    /**
     * The default for every corner in radii(), 6 dp each.
     */
    private val cornerSize = CornerSize(6.dp)

    /**
     * The default background is black at 0.6 alpha, so an image behind the button shows through.
     */
    fun colors(
        backgroundColor: Color = AmaliaColors.black.copy(alpha = 0.6f),
        iconColor: Color = AmaliaColors.white,
    ): AmaliaPlayButtonColors = AmaliaPlayButtonColors(backgroundColor, iconColor)

    fun icons(
        @DrawableRes pauseIcon: Int = R.drawable.amalia_common_ic_pause,
        @DrawableRes playIcon: Int = R.drawable.amalia_common_ic_play,
    ): AmaliaPlayButtonIcons = AmaliaPlayButtonIcons(playIcon = playIcon, pauseIcon = pauseIcon)

    fun radii(
        topStart: CornerSize = cornerSize,
        topEnd: CornerSize = cornerSize,
        bottomEnd: CornerSize = cornerSize,
        bottomStart: CornerSize = cornerSize,
    ): AmaliaPlayButtonRadii = AmaliaPlayButtonRadii(topStart, topEnd, bottomEnd, bottomStart)
}

/**
 * A play/pause button: the play icon while [AmaliaPlayButtonState.Idle], pause while
 * [AmaliaPlayButtonState.Playing] and a spinner while [AmaliaPlayButtonState.Loading]. A
 * [borderWidth] draws a ring of the icon colour at half alpha along the edge.
 */
@Composable
fun AmaliaPlayButton(
    state: AmaliaPlayButtonState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    borderWidth: Dp = 0.dp,
    colors: AmaliaPlayButtonColors = AmaliaPlayButtonDefaults.colors(),
    buttonIcons: AmaliaPlayButtonIcons = AmaliaPlayButtonDefaults.icons(),
    radii: AmaliaPlayButtonRadii = AmaliaPlayButtonDefaults.radii(),
    iconSize: Dp = AmaliaPlayButtonDefaults.iconSize,
) {
    val shape = radii.toShape()
    // Clipping comes first, so the background, the border and the click ripple all follow the
    // rounded shape. The border is skipped at 0 dp, and a disabled button only stops clicks,
    // without any change in its look.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colors.backgroundColor, shape)
            .then(if (borderWidth > 0.dp) Modifier.border(borderWidth, colors.iconColor.copy(alpha = 0.5f), shape) else Modifier)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            // The spinner takes the icon's size and colour, so the button keeps its size while
            // loading.
            AmaliaPlayButtonState.Loading ->
                CircularProgressIndicator(modifier = Modifier.size(iconSize), color = colors.iconColor, strokeWidth = 2.dp)

            // Idle and Playing share one Icon, and Playing picks the pause icon. The icon sets no
            // content description.
            AmaliaPlayButtonState.Idle, is AmaliaPlayButtonState.Playing ->
                Icon(
                    painter = painterResource(
                        if (state is AmaliaPlayButtonState.Playing) buttonIcons.pauseIcon else buttonIcons.playIcon,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = colors.iconColor,
                )
        }
    }
}

@Preview
@Composable
internal fun PreviewAmaliaPlayButton(@PreviewParameter(BooleanPreviewProvider::class) isPlaying: Boolean) {
    // Renders one preview per boolean from the provider on a 50 dp button: true shows the pause
    // icon and false the play icon.
    AmaliaPlayButton(
        state = if (isPlaying) AmaliaPlayButtonState.Playing() else AmaliaPlayButtonState.Idle,
        modifier = Modifier.size(50.dp),
        onClick = {},
    )
}
