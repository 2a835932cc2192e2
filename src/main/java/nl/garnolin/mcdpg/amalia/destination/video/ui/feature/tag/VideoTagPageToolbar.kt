/*
 * Draws the tag page's fade-in app bar: a toolbar that always offers back, and a tag carousel only
 * once the state is Content with top navigation items. Clicks on back and on tags go straight to
 * the two callbacks.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoTagCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationFadeInAppBar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationToolbar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.ObservableScrollConnection
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.VideoTagPageState.Content

@Composable
public fun VideoTagPageToolbar(
  state: VideoTagPageState,
  scrollObserver: ObservableScrollConnection,
  onBackClick: () -> Unit,
  onLinkClick: (AmaliaVideoNavLink) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Loading has no page data, so topNavigationItems stays null until Content arrives; a Content
  // whose pageData carries null items also yields null here.
  val topNavigationItems = (state as? Content)?.pageData?.topNavigationItems
  // Arguments are positional here, in this order: the scroll offset getter, the toolbar, the
  // optional tab row and then the modifier.
  VideoDestinationFadeInAppBar(
    { scrollObserver.offset },
    {
      // Unlike the home toolbar, back is always shown and there are no actions.
      VideoDestinationToolbar(onBack = onBackClick)
    },
    topNavigationItems?.let {
      {
        VideoTagCarousel(
          it,
          onLinkClick,
          Modifier.fillMaxWidth(),
        )
      }
    },
    modifier,
  )
}
