/*
 * Renders the main "now playing" screen as one vertically scrolling stack: an optional share icon,
 * the animated thumbnail, the title, type tag, seekbar, timestamps, controls and action bar, and
 * then an HTML description. A custom MeasurePolicy places these four sections in a fixed order. It
 * gives the thumbnail whatever viewport height the share block and the player block leave over, so
 * on most screens the image and controls fill the first screen and the description starts below. A
 * bottom scroll fade is overlaid only when there is a description. The private helpers render
 * single parts of the player block and the description, each reading from the shared
 * CurrentAudioSectionState.Main.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current.section.main

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.current.CurrentAudioMockData
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioAction
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioControl
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioSectionState
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioTypeTag
import nl.garnolin.mcdpg.amalia.audio.playback.current.section.common.CurrentAudioActionBar
import nl.garnolin.mcdpg.amalia.audio.playback.current.section.common.fade.CurrentAudioSectionScrollFade
import nl.garnolin.mcdpg.amalia.audio.playback.current.section.common.fade.CurrentAudioSectionScrollFadeValue
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration
import nl.garnolin.mcdpg.amalia.model.ShareInfo

@Composable
fun CurrentAudioSectionMain(
    state: CurrentAudioSectionState.Main,
    imageUrl: String?,
    @DrawableRes premiumIconRes: Int,
    @DrawableRes liveIconRes: Int,
    onSeek: (Float) -> Unit,
    onSeekFinished: () -> Unit,
    showShareIcon: Boolean,
    onShareClick: (ShareInfo) -> Unit,
    onQueueClick: () -> Unit,
    onControlClick: (CurrentAudioControl) -> Unit,
    onSpeedClick: () -> Unit,
    actions: List<CurrentAudioAction>,
    activeActions: List<CurrentAudioAction>,
    backgroundColor: Color,
    foregroundColor: Color,
    openUrl: (String) -> Unit,
    initialScrollOffset: Dp,
) {
    val scrollState = rememberScrollState()
    val descriptionHtml = state.descriptionHtml
    // The fade is shown only for a non-null description with a non-whitespace character, because
    // only then is there scrollable text for it to cover.
    val showFade = descriptionHtml.isNullOrBlank().not()

    // One horizontal inset shared by the thumbnail and every row under it, so their edges line up.
    val sideMargin = 15.dp

    // First measured child. Its height is initialScrollOffset + (share row, if any) + 30dp, and
    // that whole height is subtracted from the space available to the image.
    @Composable
    fun AboveImageSection(
        initialScrollOffset: Dp,
        showShareIcon: Boolean,
        onShareClick: (ShareInfo) -> Unit,
        state: CurrentAudioSectionState.Main
    ) {
        Column {
            Spacer(modifier = Modifier.height(initialScrollOffset))

            // Clicking the icon when state.shareInfo is null does nothing, because the let is
            // skipped and onShareClick is never called.
            if(showShareIcon) {
                Row {
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = R.drawable.mcdpg_ic_share),
                        contentDescription = provideString(
                            StringKey.Common.ContentDescription.Share
                        ),
                        modifier = Modifier
                            .padding(end = 15.dp)
                            .clickable { state.shareInfo?.let(onShareClick) },
                    )
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }

    // Second measured child. Only this one is measured with a capped height, so the thumbnail must
    // size itself within the maxHeight the measure policy gives it.
    @Composable
    fun ImageSection(
        imageUrl: String?,
        state: CurrentAudioSectionState.Main,
        sideMargin: Dp
    ) {
        CurrentAudioAnimatedThumbnail(
            imageUrl = imageUrl,
            change = state.change,
            imageSideMargin = sideMargin,
            modifier = Modifier.fillMaxWidth()
        )
    }

    // Third measured child. Its full height, made of fixed spacers plus the title, tag, seekbar,
    // timestamps and bars, is subtracted from the viewport before the image is sized, so any
    // spacer added here shrinks the image.
    @Composable
    fun UnderImageSection(
        state: CurrentAudioSectionState.Main,
        foregroundColor: Color,
        sideMargin: Dp,
        @DrawableRes premiumIconRes: Int,
        @DrawableRes liveIconRes: Int,
        onSeek: (Float) -> Unit,
        onSeekFinished: () -> Unit,
        onControlClick: (CurrentAudioControl) -> Unit,
        onSpeedClick: () -> Unit,
        onQueueClick: () -> Unit,
        actions: List<CurrentAudioAction>,
        activeActions: List<CurrentAudioAction>,
        backgroundColor: Color
    ) {
        Column {
            Spacer(modifier = Modifier.height(15.dp))
            Title(
                state = state,
                foregroundColor = foregroundColor,
                modifier = Modifier.padding(horizontal = sideMargin)
            )

            Spacer(modifier = Modifier.height(3.dp))
            TypeTag(
                state = state,
                premiumIconRes = premiumIconRes,
                liveIconRes = liveIconRes,
                modifier = Modifier.padding(horizontal = sideMargin)
            )

            CurrentAudioSeekbar(
                state = state,
                sideMargin = sideMargin,
                foregroundColor = foregroundColor,
                onSeek = onSeek,
                onSeekFinished = onSeekFinished
            )
            TimestampRow(
                state = state,
                foregroundColor = foregroundColor,
                modifier = Modifier.padding(horizontal = sideMargin)
            )

            Spacer(modifier = Modifier.height(22.dp))
            CurrentAudioPlayerControlBar(
                isPlaying = state.isPlaying,
                controls = state.controls,
                onControlClick = onControlClick,
                modifier = Modifier.padding(horizontal = sideMargin)
            )

            Spacer(modifier = Modifier.height(22.dp))
            // shareInfo is passed as null here, so the only share entry point this composable
            // builds is the icon in AboveImageSection.
            CurrentAudioActionBar(
                currentSpeed = state.currentSpeed,
                onSpeedClick = onSpeedClick,
                onQueueClick = onQueueClick,
                staticActions = actions,
                shareInfo = null,
                activeActions = activeActions,
                backgroundColor = backgroundColor,
                tintColor = foregroundColor,
                modifier = Modifier.padding(horizontal = sideMargin)
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    // Fourth measured child. It is laid out below the image and player block at its natural
    // height, and only this part usually needs scrolling.
    @Composable
    fun DescriptionSection(
        foregroundColor: Color,
        descriptionHtml: String?,
        openUrl: (String) -> Unit,
        sideMargin: Dp
    ) {
        Column {
            Description(
                foregroundColor = foregroundColor,
                descriptionHtml = descriptionHtml,
                openUrl = openUrl,
                modifier = Modifier.padding(horizontal = sideMargin)
            )
            // Trailing space equal to the fade height lets the last lines of the description
            // scroll clear of the fade overlay drawn at the bottom.
            Spacer(modifier = Modifier.height(CurrentAudioSectionScrollFadeValue.height))
        }
    }

    // BoxWithConstraints gives the viewport height before the scrollable column, whose inner
    // height constraint is unbounded, is measured.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // Held in pixels. It is captured by the measure policy below, which is why that policy is
        // remembered with this value as its key.
        val viewportHeight = constraints.maxHeight

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The measure policy reads its children by index, so the four calls in content must
            // stay in this order: header, image, player block, description.
            Layout(
                content = {
                    AboveImageSection(
                        initialScrollOffset = initialScrollOffset,
                        showShareIcon = showShareIcon,
                        onShareClick = onShareClick,
                        state = state
                    )
                    ImageSection(
                        imageUrl = imageUrl,
                        state = state,
                        sideMargin = sideMargin
                    )
                    UnderImageSection(
                        state = state,
                        foregroundColor = foregroundColor,
                        sideMargin = sideMargin,
                        premiumIconRes = premiumIconRes,
                        liveIconRes = liveIconRes,
                        onSeek = onSeek,
                        onSeekFinished = onSeekFinished,
                        onControlClick = onControlClick,
                        onSpeedClick = onSpeedClick,
                        onQueueClick = onQueueClick,
                        actions = actions,
                        activeActions = activeActions,
                        backgroundColor = backgroundColor
                    )
                    DescriptionSection(
                        foregroundColor = foregroundColor,
                        descriptionHtml = descriptionHtml,
                        openUrl = openUrl,
                        sideMargin = sideMargin
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                measurePolicy = remember(viewportHeight) {
                    // Recreated only when viewportHeight changes, so a rotation or resize re-sizes
                    // the image while other recompositions reuse the same policy.
                    object : MeasurePolicy {
                        // The image gets the viewport height left over by the other sections, but at least 100dp.
                        override fun MeasureScope.measure(
                            measurables: List<Measurable>,
                            constraints: Constraints
                        ): MeasureResult {
                            // This is extra space held back from the image beyond the measured
                            // heights of the header and player block. It is not placed between
                            // children, which are stacked with no gaps.
                            val spacing = 50.dp.toPx()

                            val headerMeasurable = measurables[0]
                            val imageMeasurable = measurables[1]
                            val playerControlsMeasurable = measurables[2]
                            val descriptionMeasurable = measurables[3]

                            // The header and player block are measured first with the incoming
                            // constraints, because the image height depends on theirs.
                            val headerPlaceable = headerMeasurable.measure(constraints)
                            val playerControlsPlaceable = playerControlsMeasurable.measure(constraints)
                            // This floor on the image height applies when the other sections
                            // already fill the viewport, so the image never collapses on short
                            // screens.
                            val firstItemHeight = 100.dp.toPx().toInt()
                            val usedHeight = headerPlaceable.height + playerControlsPlaceable.height + spacing
                            // Example at density 2: a 2000px viewport, a 160px header, a 900px
                            // player block and 100px of spacing give 2000 − 1160 = 840px. A 1200px
                            // viewport gives 40px, which is raised to the 200px floor. usedHeight
                            // is a Float, so the result is truncated by toInt.
                            val imageHeight = (viewportHeight - usedHeight).toInt().coerceAtLeast(firstItemHeight)

                            // The image gets minHeight 0 and maxHeight imageHeight, so it can be
                            // shorter than the slot but never taller. The description is measured
                            // last with the original constraints.
                            val placeables = listOf(
                                headerPlaceable,
                                imageMeasurable.measure(
                                    constraints.copy(
                                        minWidth = 0,
                                        maxWidth = constraints.maxWidth,
                                        minHeight = 0,
                                        maxHeight = imageHeight
                                    )
                                ),
                                playerControlsPlaceable,
                                descriptionMeasurable.measure(constraints)
                            )
                            // The content height is the plain sum of the four heights. The
                            // surrounding verticalScroll column scrolls whatever exceeds the
                            // viewport.
                            val totalHeight = placeables.sumOf { it.height }

                            // The children are stacked top to bottom at x = 0 with no gaps, each
                            // starting where the previous one ended.
                            return layout(constraints.maxWidth, totalHeight) {
                                var currentY = 0
                                placeables.forEach {
                                    it.placeRelative(0, currentY)
                                    currentY += it.height
                                }
                            }
                        }
                    }
                }
            )
        }

        // This is declared after the scroll column, so it is drawn on top of the content, pinned
        // to the bottom of the viewport whatever the scroll position.
        CurrentAudioSectionScrollFade(
            showFade = showFade,
            backgroundColor = backgroundColor,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Parses the HTML description into styled text with underlined, tappable links and crossfades when
 * the parsed text changes.
 */
@Composable
private fun Description(
    foregroundColor: Color,
    descriptionHtml: String?,
    openUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The link listener is created once per descriptionHtml inside remember. Reading openUrl
    // through this state makes taps call the latest callback without parsing the HTML again.
    val openUrlState by rememberUpdatedState(openUrl)
    // A null description becomes an empty AnnotatedString, so the Crossfade still has a non-null
    // target.
    val description = remember(descriptionHtml) {
        descriptionHtml?.let {
            AnnotatedString.fromHtml(
                it,
                linkStyles = TextLinkStyles(
                    style = SpanStyle(textDecoration = TextDecoration.Underline)
                ),
                linkInteractionListener = { annotation ->
                    val linkUrl = (annotation as? LinkAnnotation.Url)?.url
                    if (linkUrl != null) openUrlState(linkUrl)
                }
            )
        } ?: AnnotatedString("")
    }

    // The transition runs when the parsed AnnotatedString differs from the previous one, not on
    // every recomposition.
    Crossfade(
        targetState = description,
        modifier = modifier,
        label = "Audio Description"
    ) { desc ->
        Text(
            text = desc,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = foregroundColor,
                fontSize = 16.sp,
                lineHeight = 20.8.sp
            )
        )
    }
}

/**
 * Design-time preview inside a dark box of the given height in dp, with callbacks that do nothing
 * and the mock state and actions.
 */
@Composable
fun PreviewCurrentAudioSectionMain(height: Int) {
    Box(
        modifier = Modifier
            .background(Color.DarkGray)
            .fillMaxWidth()
            .height(height.dp),
    ){
        val mockData = CurrentAudioMockData
        val state = mockData.stateMain

        CurrentAudioSectionMain(
            state = state,
            imageUrl = "", // Mock image URL
            premiumIconRes = R.drawable.mcdpg_ic_premium_game,
            liveIconRes = R.drawable.mcdpg_current_audio_live,
            onSeek = { /* Mock seek action */ },
            onSeekFinished = { /* Mock seek finished action */ },
            showShareIcon = true,
            onShareClick = { /* Mock share action */ },
            onQueueClick = { /* Mock queue action */ },
            onControlClick = { /* Mock control click action */ },
            onSpeedClick = { /* Mock speed click action */ },
            actions = mockData.actions,
            activeActions = emptyList(),
            backgroundColor = Color.Black,
            foregroundColor = Color.Transparent,
            openUrl = { /* Mock open URL action */ },
            initialScrollOffset = 10.dp
        )
    }
}

/**
 * A null duration shows empty text and sets an empty content description, so the row keeps its
 * layout when a time is missing.
 */
@Composable
private fun Timestamp(
    duration: AmaliaAccessibleDuration?,
    foregroundColor: Color,
    fontSize: TextUnit
) {
    val formattedText = duration?.formattedText ?: ""

    Text(
        text = formattedText,
        modifier = Modifier.semantics {
            contentDescription = duration?.contentDescription ?: ""
        },
        color = foregroundColor,
        fontSize = fontSize
    )
}

/**
 * Shows elapsed time on the left and total duration on the right. The weighted spacer takes all
 * the width between them.
 */
@Composable
private fun TimestampRow(
    state: CurrentAudioSectionState.Main,
    foregroundColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        val textSize = 14.sp
        Timestamp(
            duration = state.progressTime,
            foregroundColor = foregroundColor,
            fontSize = textSize
        )
        Spacer(modifier = Modifier.weight(1f))
        Timestamp(
            duration = state.totalDuration,
            foregroundColor = foregroundColor,
            fontSize = textSize
        )
    }
}

/**
 * Crossfades between titles and clips long titles to two lines with an ellipsis.
 */
@Composable
private fun Title(
    state: CurrentAudioSectionState.Main,
    foregroundColor: Color,
    modifier: Modifier = Modifier
) {
    // Using the same value for minLines and maxLines fixes the title at two lines of height. Short
    // and long titles then leave the player block the same height, so the image size computed in
    // the measure policy does not shift when the title changes.
    val titleLines = 2
    Crossfade(
        targetState = state.title,
        modifier = modifier,
        label = "Audio Title"
    ) { title ->
        Text(
            text = title ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = foregroundColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            maxLines = titleLines,
            minLines = titleLines,
            lineHeight = 23.4.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows the premium or live badge for the current type tag, or nothing for None.
 */
@Composable
private fun TypeTag(
    state: CurrentAudioSectionState.Main,
    @DrawableRes premiumIconRes: Int,
    @DrawableRes liveIconRes: Int,
    modifier: Modifier = Modifier
) {
    // The fixed 15dp height keeps the row's space even when no badge is drawn, so the blocks below
    // do not move as the tag changes.
    Box(
        modifier = modifier.height(15.dp)
    ) {

        // The drawable and the content description key are chosen from the same typeTag. Both are
        // null only for None, and the badge is drawn only when both are present.
        val iconId = when (state.typeTag) {
            CurrentAudioTypeTag.Premium -> premiumIconRes
            CurrentAudioTypeTag.Live -> liveIconRes
            CurrentAudioTypeTag.None -> null
        }
        val contentDescriptionKey: StringKey? = when (state.typeTag) {
            CurrentAudioTypeTag.Premium -> StringKey.Common.ContentDescription.Premium
            CurrentAudioTypeTag.Live -> StringKey.Media.Playback.Live
            CurrentAudioTypeTag.None -> null
        }

        // The crossfade is keyed on the drawable id, so switching between premium and live fades
        // between the two icons.
        Crossfade(
            targetState = iconId,
            label = "TypeTag icon"
        ) { icon ->
            if (icon != null && contentDescriptionKey != null) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = provideString(contentDescriptionKey)
                )
            }
        }
    }
}
