/*
 * Serializable carousel component with an optional title and nested child components decoded
 * through LenientComponentListSerializer.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.deserializer.LenientComponentListSerializer

/**
 * An absent title decodes as null, and an absent content field as an empty list.
 */
@Serializable
data class PodcastCarouselComponent(
    override val componentName: ComponentName,
    val title: String? = null,
    @Serializable(with = LenientComponentListSerializer::class)
    val content: List<Component> = emptyList()
) : Component()
