/*
 * Roots the sealed hierarchy of video response components. Each subtype overrides componentName to
 * tag itself, and Unknown applies where none does.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer.VideoComponentDeserializer

/**
 * Any VideoComponent-typed value is (de)serialized through VideoComponentDeserializer rather than
 * the default sealed-class handling.
 */
@Serializable(with = VideoComponentDeserializer::class)
sealed class VideoComponent {

    open val componentName = ComponentName.Unknown

    @Suppress("EnumEntryName", "EnumNaming")
    @Serializable
    enum class ComponentName {
        Banner,
        Carousel,
        CountdownTimer,
        Disclaimer,
        GridList,
        Hero,
        LinkBar,
        LoadableList,
        LoginOrPaywallView,
        Meta,
        MyFavouriteProgramsCarousel,
        ProductionPreview,
        Section,
        Tile,
        VideoDetail,
        VideoPlayer,
        Unknown,
    }
}
