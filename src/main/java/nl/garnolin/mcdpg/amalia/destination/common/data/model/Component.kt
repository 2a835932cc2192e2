/*
 * Declares the sealed root of the content components and the closed set of names that decides
 * which subclass a JSON object becomes.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.deserializer.ComponentDeserializer

/**
 * A content component of the mcWorld API; [ComponentDeserializer] picks the subclass by the
 * "componentName" field, whose value is the enum entry name.
 */
@Serializable(with = ComponentDeserializer::class)
sealed class Component {

    /**
     * Subclasses override this with the decoded name. UnknownComponent declares no override, so it
     * keeps Unknown.
     */
    open val componentName = ComponentName.Unknown

    @Serializable
    enum class ComponentName {
        Bookmarks,
        Carousel,
        ContinueListening,
        FavouritePodcasts,
        FavouriteShows,
        GridList,
        Hero,
        MainAside,
        Meta,
        Page,
        PodcastCarousel,
        Section,
        Tile,
        Unknown,
    }
}
