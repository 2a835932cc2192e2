/*
 * Holds one video tile as decoded by kotlinx.serialization from a network response, where only
 * assetId is required and every other field falls back to null, false or TileType.Unknown when
 * missing; as a VideoComponent, each tile reports itself as ComponentName.Tile.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image

@Serializable
data class VideoTileResponse(
  val assetId: Long,
  val urn: String? = null,
  val title: String? = null,
  val subTitle: String? = null,
  val description: String? = null,
  val label: String? = null,
  val authLevel: String? = null,
  val listCount: Int? = null,
  val durationMs: Long? = null,
  val live: Boolean = false,
  val image: Image? = null,
  val link: VideoLinkResponse? = null,
  val liveEvent: VideoLiveEventResponse? = null,
  val type: TileType = TileType.Unknown,
) : VideoComponent() {

  /**
   * Set in the class body rather than the constructor, so every tile gets Tile.
   */
  override val componentName: ComponentName = ComponentName.Tile

  /**
   * Unknown is the default for type when the response leaves it out.
   */
  enum class TileType {
    Bar,
    LiveEvent,
    PodcastRowItem,
    Poster,
    Responsive,
    Square,
    Unknown,
  }

}
