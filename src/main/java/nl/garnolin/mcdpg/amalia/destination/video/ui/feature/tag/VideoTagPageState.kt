package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData

/**
 * Only Content carries page data; Loading holds nothing.
 */
public sealed interface VideoTagPageState {
  public data class Content(
    val pageData: AmaliaVideoPageData,
    val isRefreshing: Boolean = false,
  ) : VideoTagPageState

  public data object Loading : VideoTagPageState
}
