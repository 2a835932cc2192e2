/*
 * Defines the concrete component classes that a podcast page's JSON decodes into. Container
 * components (page, section, carousel, grid list) hold nested components through
 * LenientComponentListSerializer. The tree can therefore nest to any depth, and each level accepts
 * an array or a single object. Leaf components carry display data, with TileComponent and
 * HeroComponent holding the fields of one item.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.deserializer.LenientComponentListSerializer
import nl.garnolin.mcdpg.amalia.destination.common.data.deserializer.UnknownComponentSerializer
import nl.garnolin.mcdpg.amalia.model.Image

/** Components of the podcast pages (home, podcast detail); content lists read single objects too. */
@Serializable
data class PageComponent(
    override val componentName: ComponentName,
    @Serializable(with = LenientComponentListSerializer::class)
    val content: List<Component> = emptyList(),
) : Component()

/**
 * A titled container: a missing title decodes as an empty string and missing content as an empty
 * list.
 */
@Serializable
data class SectionComponent(
    override val componentName: ComponentName,
    val title: String = "",
    @Serializable(with = LenientComponentListSerializer::class)
    val content: List<Component> = emptyList(),
) : Component()

/**
 * Same shape as PageComponent and GridListComponent; only the class and its componentName tell
 * them apart.
 */
@Serializable
data class CarouselComponent(
    override val componentName: ComponentName,
    @Serializable(with = LenientComponentListSerializer::class)
    val content: List<Component> = emptyList(),
) : Component()

@Serializable
data class GridListComponent(
    override val componentName: ComponentName,
    @Serializable(with = LenientComponentListSerializer::class)
    val content: List<Component> = emptyList(),
) : Component()

/**
 * Bookmarks, continue-listening and favourite-podcasts components carry only an optional title and
 * no items of their own.
 */
@Serializable
data class BookmarksComponent(override val componentName: ComponentName, val title: String? = null) : Component()

@Serializable
data class ContinueListeningComponent(override val componentName: ComponentName, val title: String? = null) : Component()

@Serializable
data class FavouritePodcastsComponent(override val componentName: ComponentName, val title: String? = null) : Component()

/**
 * assetId has no default, so a tile without it fails to decode. When absent, durationMs falls back
 * to 0 and isPremium to false, while season, episode, shareUrl and publicationTimestamp stay null.
 */
@Serializable
data class TileComponent(
    override val componentName: ComponentName,
    val assetId: String,
    val type: Type = Type.Unknown,
    val title: String = "",
    val subtitle: String? = null,
    val description: String? = null,
    val image: Image? = null,
    val durationMs: Long = 0,
    val season: Int? = null,
    val episode: Int? = null,
    val isPremium: Boolean = false,
    val shareUrl: String? = null,
    val publicationTimestamp: Long? = null,
) : Component() {
    // Unknown is the default when the type field is absent.
    @Serializable
    enum class Type {
        Album,
        Highlight,
        Single,
        Unknown,
    }
}

/**
 * Every field but componentName has a default, so a hero with only its name still decodes.
 * contentId, images and contentCount stay null when absent.
 */
@Serializable
data class HeroComponent(
    override val componentName: ComponentName,
    val contentId: String? = null,
    val title: String = "",
    val description: String = "",
    val image: Image? = null,
    val backgroundImage: Image? = null,
    val callToActionText: String = "",
    val contentCount: Int? = null,
) : Component()

/**
 * A missing title or url decodes as an empty string.
 */
@Serializable
data class MetaComponent(override val componentName: ComponentName, val title: String = "", val url: String = "") : Component()

/** A component of a name this app does not know; it carries no data. */
@Serializable(with = UnknownComponentSerializer::class)
object UnknownComponent : Component()
