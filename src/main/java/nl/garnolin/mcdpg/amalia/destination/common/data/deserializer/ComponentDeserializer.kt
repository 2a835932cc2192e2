/*
 * Decodes the polymorphic components of page JSON. kotlinx.serialization calls selectDeserializer
 * with each raw element and decodes it with the serializer returned, so the wire format needs no
 * class discriminator beyond componentName. Adding a component takes a ComponentName entry and a
 * branch here. The when has no else, so a new entry without a branch fails to compile.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.deserializer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import nl.garnolin.mcdpg.amalia.destination.common.data.model.BookmarksComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.CarouselComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.ContinueListeningComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.FavouritePodcastsComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.FavouriteShowsComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.GridListComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.HeroComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.MainAsideComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.MetaComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PageComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PodcastCarouselComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.SectionComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent

/**
 * Picks the [Component] subclass by the "componentName" field, matched exactly against the enum
 * entry names; a missing or unknown name gives the unknown component.
 */
internal object ComponentDeserializer : JsonContentPolymorphicSerializer<Component>(Component::class) {
    /**
     * Only the strategy is chosen here; the element's other fields are decoded by the serializer
     * returned.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Component> {
        // A non-object element or a missing field gives null. jsonPrimitive throws when the field
        // is an object or an array.
        val componentName = (element as? JsonObject)?.get("componentName")?.jsonPrimitive?.content
        // Matching is case-sensitive on the Kotlin entry name: "Hero" selects HeroComponent, while
        // "hero" or "HERO" falls through to null.
        return when (Component.ComponentName.entries.firstOrNull { it.name == componentName }) {
            Component.ComponentName.Bookmarks -> BookmarksComponent.serializer()
            Component.ComponentName.Carousel -> CarouselComponent.serializer()
            Component.ComponentName.ContinueListening -> ContinueListeningComponent.serializer()
            Component.ComponentName.FavouritePodcasts -> FavouritePodcastsComponent.serializer()
            Component.ComponentName.FavouriteShows -> FavouriteShowsComponent.serializer()
            Component.ComponentName.GridList -> GridListComponent.serializer()
            Component.ComponentName.Hero -> HeroComponent.serializer()
            Component.ComponentName.MainAside -> MainAsideComponent.serializer()
            Component.ComponentName.Meta -> MetaComponent.serializer()
            Component.ComponentName.Page -> PageComponent.serializer()
            Component.ComponentName.PodcastCarousel -> PodcastCarouselComponent.serializer()
            Component.ComponentName.Section -> SectionComponent.serializer()
            Component.ComponentName.Tile -> TileComponent.serializer()
            // An explicit Unknown and an unmatched name share one fallback, so both decode through
            // the unknown-component serializer instead of a typed model.
            Component.ComponentName.Unknown, null -> UnknownComponentSerializer
        }
    }
}
