/*
 * Holds two stored composables: one draws the feedback icon on its own, and the other draws
 * VideoHomePageToolbar from previewVideoHomePageState.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.ObservableScrollConnection

/**
 * The icon's content description comes from provideString with a StringKey, not from a literal
 * string.
 */
internal val videoHomePageToolbarFeedbackIconPreview: @Composable () -> Unit = { Icon(painterResource(R.drawable.mcdpg_ic_feedback), provideString(StringKey.Common.ContentDescription.Feedback)) }
/**
 * A new ObservableScrollConnection is built on every composition, and the empty lambda makes the
 * toolbar's callback do nothing.
 */
internal val videoHomePageToolbarPreviewWithState: @Composable () -> Unit = { VideoHomePageToolbar(previewVideoHomePageState, ObservableScrollConnection(), {}) }
