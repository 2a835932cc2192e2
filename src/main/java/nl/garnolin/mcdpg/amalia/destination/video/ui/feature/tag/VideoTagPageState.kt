/*
 * Models the tag page screen as either loading or showing page data, and builds a sample content
 * state from preview grid and hero data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.VideoTagPageState.Content

public sealed interface VideoTagPageState {
  /**
   * A new Content is not refreshing unless the caller passes isRefreshing as true.
   */
  public data class Content(
    val pageData: AmaliaVideoPageData,
    val isRefreshing: Boolean = false,
  ) : VideoTagPageState

  public data object Loading : VideoTagPageState
}

/**
 * Passes "Tag Page", then one preview grid list and one preview hero, each alone in a persistent
 * list.
 */
public fun getPreviewVideoTagPageContentState(): Content =
  Content(
    AmaliaVideoPageData(
      "Tag Page",
      persistentListOf(getPreviewVideoGridListData()),
      persistentListOf(getPreviewVideoHeroData()),
    ),
  )
