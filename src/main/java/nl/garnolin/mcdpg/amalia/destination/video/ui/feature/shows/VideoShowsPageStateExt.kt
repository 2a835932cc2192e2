/*
 * Supplies a sample Content state for previews and a helper that tells whether a state is
 * mid-refresh. The JvmName annotation names this file's JVM class VideoShowsPageStateKt.
 */
@file:JvmName("VideoShowsPageStateKt")

package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoPosterData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData

/**
 * This is a getter, so each read builds a new Content: one grid list whose items become ten
 * entries of the same preview poster, with no featured entries.
 */
internal val previewVideoShowsPageContentState: VideoShowsPageState.Content
    get() = VideoShowsPageState.Content(
        pageData = AmaliaVideoPageData(
            title = "Shows Page",
            content = persistentListOf<AmaliaVideoGridListData>(
                getPreviewVideoGridListData().copy(items = List(10) { previewVideoPosterData }),
            ),
            featured = persistentListOf(),),
    )

/**
 * Loading always yields false, and Content yields its own isRefreshing flag.
 */
internal fun VideoShowsPageState.isRefreshing(): Boolean = this is VideoShowsPageState.Content && isRefreshing
