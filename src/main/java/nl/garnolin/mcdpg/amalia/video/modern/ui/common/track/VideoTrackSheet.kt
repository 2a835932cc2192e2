/*
 * Shows a modal bottom sheet for choosing a subtitle track or a video quality, with a checkbox
 * marking the current choice. VideoTrackSheet turns the state's tracks into VideoTrackItem rows
 * through toItems, picks a title from the state variant, and passes both to VideoTrackSheetContent
 * to draw. Each row carries its own click callback into the VideoController, and dismissing the
 * sheet calls hideTrackPicker. The first row is a built-in "disabled" or "auto" entry that is
 * checked when no track is selected.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.track

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack

/**
 * Video track sheet
 *
 * A sheet wrapping the track selectors for video. Intended to display subtitle track choices and video quality choices.
 *
 * @param controller A [VideoController] to execute your commands.
 * @param state A [VideoTrackSheetState.Visible] to set preferences and set what will be shown.
 * @param modifier a [Modifier] to control the look and feel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("CyclomaticComplexMethod")
@Composable
public fun VideoTrackSheet(
    controller: VideoController,
    state: VideoTrackSheetState.Visible,
    modifier: Modifier = Modifier,
) {
    val stringProvider = LocalStringProvider.current
    // The row list is recomputed when state.tracks changes, because remember is keyed on that list
    // alone; derivedStateOf then builds the rows from the tracks, controller, state variant and
    // string provider captured at that time.
    val items by remember(state.tracks) {
        derivedStateOf {
            toItems(state.tracks, controller, state, stringProvider)
        }
    }

    // The sheet's content lambda runs inside the modal, so the title and rows are composed only
    // while the sheet is shown.
    ModalBottomSheet(
        onDismissRequest = controller::hideTrackPicker,
        modifier = modifier,
    ) {
        val title = when (state) {
            is VideoTrackSheetState.Visible.Subtitles -> provideString(StringKey.Media.Video.Subtitles)
            is VideoTrackSheetState.Visible.Quality -> provideString(StringKey.Media.Video.Quality.Title)
        }
        VideoTrackSheetContent(title = title, items = items)
    }
}

/**
 * Video track sheet content
 *
 * Internal sheet content that will be displayed.
 *
 * @param title The title of the sheet
 * @param items The track items to choose from, including processing hooks
 * @param modifier the Jetpack compose modifier
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VideoTrackSheetContent(
    title: String,
    items: List<VideoTrackItem>,
    modifier: Modifier = Modifier,
) {
    // The colour is read once here, so the title, every row's text and both checkbox states all
    // use the sheet's own content colour.
    val contentColor = LocalContentColor.current
    Column(modifier = modifier) {
        Text(
            text = title,
            style = TextStyle(fontSize = 20.sp),
            color = contentColor,
            modifier = Modifier.padding(16.dp),
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            items(items) { item ->
                val onClick = remember(item) { { item.onClick() } }
                // The checkbox gets a null onCheckedChange, so it only shows state; taps anywhere
                // on the row go through the clickable modifier to the item's callback.
                ListItem(
                    headlineContent = {
                        Text(
                            text = item.title,
                            color = contentColor,
                        )
                    },
                    modifier = Modifier.clickable(
                        onClick = onClick,
                    ),
                    leadingContent = {
                        Checkbox(
                            checked = item.selected,
                            onCheckedChange = null,
                            colors = CheckboxDefaults.colors(
                                checkedColor = contentColor,
                                uncheckedColor = contentColor,
                            ),
                        )
                    },
                    colors = ListItemDefaults.colors(containerColor = BottomSheetDefaults.ContainerColor),
                )
            }
        }
    }
}

@Composable
fun PreviewVideoTrackSheet() {
    VideoPreview {
    }
}

private fun toItems(
    tracks: List<AmaliaVideoTrack>,
    controller: VideoController,
    state: VideoTrackSheetState.Visible,
    stringProvider: StringProvider,
): List<VideoTrackItem> {
    // This is true for an empty list as well, so with no tracks the sheet shows only the built-in
    // entry, and it is checked.
    val noneSelected = tracks.none { it.isSelected }
    // The built-in entry depends on the variant: subtitles offer turning subtitles off, and
    // quality offers adaptive selection instead of a fixed track.
    val noneItem = when (state) {
        is VideoTrackSheetState.Visible.Subtitles -> VideoTrackItem(
            title = stringProvider(StringKey.Common.Label.Disabled),
            selected = noneSelected,
            onClick = { controller.disableSubtitleTrack() },
        )
        is VideoTrackSheetState.Visible.Quality -> VideoTrackItem(
            title = stringProvider(StringKey.Media.Video.Quality.Auto),
            selected = noneSelected,
            onClick = { controller.selectAdaptiveQuality() },
        )
    }
    // The built-in entry always comes first, followed by one row per track in input order; for
    // example, three tracks with the second one selected give four rows, and only the third row is
    // checked.
    return listOf(noneItem) + tracks.map { track ->
        VideoTrackItem(track.name, track.isSelected, onClick = {
            controller.selectTrack(track)
        })
    }
}
