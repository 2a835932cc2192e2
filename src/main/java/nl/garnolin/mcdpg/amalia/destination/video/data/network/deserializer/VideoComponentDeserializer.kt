package nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoAuthViewResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoBannerResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoCarouselResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoCountdownResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoDetailsResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoDisclaimerResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoFavouritesResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoFeaturedMetaResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoGridListResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoHeroResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoLinkBarResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoLoadableListResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoPlayerResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoPreviewResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoSectionResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoTileResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoUnknownComponent

/**
 * Custom polymorphic serializer for deserializing VideoComponent objects from network responses.
 *
 * This class handles the dynamic deserialization of different video component types based on
 * the "componentName" field in the JSON response. It ensures that the correct subclass of
 * VideoComponent is instantiated for each component type.
 *
 * @see VideoComponent for the class hierarchy
 */
internal object VideoComponentDeserializer :
  JsonContentPolymorphicSerializer<VideoComponent>(
    VideoComponent::class
  ) {
  /**
   * JSON key used to identify the component type in the server response.
   */
  private const val KEY_COMPONENT_NAME = "componentName"

  /**
   * Selects the appropriate deserialization strategy based on the "componentName" field value.
   *
   * This method examines the JSON element to extract the component name and maps it to
   * the corresponding deserializer for the concrete VideoComponent subclass. If the
   * component name is unknown or missing, it falls back to the Unknown component deserializer.
   *
   * @param element The JSON element being deserialized
   * @return The specific deserializer for the component type
   */
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VideoComponent> {
    // A JSON array or primitive is not an object, so it yields a null name and falls through to
    // the unknown component instead of throwing.
    val jsonObject = element as? JsonObject
    // The jsonPrimitive accessor throws IllegalArgumentException if componentName holds an object
    // or array, so only a missing key or JSON null escapes as a null name. A JSON null gives the
    // text "null", which matches no entry.
    val componentName = jsonObject?.get(KEY_COMPONENT_NAME)?.jsonPrimitive?.content
    // Matching is exact and case sensitive against the enum constant names, not any serial names,
    // so "banner" would not select Banner. A blank string matches nothing and yields null.
    return when (VideoComponent.ComponentName.entries.firstOrNull { it.name == componentName }) {
      VideoComponent.ComponentName.Banner -> VideoBannerResponse.serializer()
      VideoComponent.ComponentName.Carousel -> VideoCarouselResponse.serializer()
      VideoComponent.ComponentName.CountdownTimer -> VideoCountdownResponse.serializer()
      VideoComponent.ComponentName.Disclaimer -> VideoDisclaimerResponse.serializer()
      VideoComponent.ComponentName.GridList -> VideoGridListResponse.serializer()
      VideoComponent.ComponentName.Hero -> VideoHeroResponse.serializer()
      VideoComponent.ComponentName.LinkBar -> VideoLinkBarResponse.serializer()
      VideoComponent.ComponentName.LoadableList -> VideoLoadableListResponse.serializer()
      // The wire name LoginOrPaywallView maps to the auth view response, so the enum name and the
      // response class name differ here.
      VideoComponent.ComponentName.LoginOrPaywallView -> VideoAuthViewResponse.serializer()
      // Meta maps to the featured meta response, so renaming either side breaks the link between
      // the wire value and the class.
      VideoComponent.ComponentName.Meta -> VideoFeaturedMetaResponse.serializer()
      VideoComponent.ComponentName.MyFavouriteProgramsCarousel -> VideoFavouritesResponse.serializer()
      VideoComponent.ComponentName.ProductionPreview -> VideoPreviewResponse.serializer()
      VideoComponent.ComponentName.Section -> VideoSectionResponse.serializer()
      VideoComponent.ComponentName.Tile -> VideoTileResponse.serializer()
      VideoComponent.ComponentName.VideoDetail -> VideoDetailsResponse.serializer()
      VideoComponent.ComponentName.VideoPlayer -> VideoPlayerResponse.serializer()
      // An explicit Unknown name gets the same serializer as an unmatched name, so both paths
      // produce the same result.
      VideoComponent.ComponentName.Unknown -> VideoUnknownComponent.serializer()
      // Note that if the name from the response is:
      // - Missing or blank
      // - It's not part of the enum
      // Then the object will be considered to be of type VideoUnknownComponent
      null -> VideoUnknownComponent.serializer()
    }
  }
}
