/*
 * Serializable component holding nested child components, whose list is decoded through
 * LenientComponentListSerializer.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.deserializer.LenientComponentListSerializer

/**
 * A missing content field decodes as an empty list.
 */
@Serializable
data class MainAsideComponent(
    override val componentName: ComponentName,
    @Serializable(with = LenientComponentListSerializer::class)
    val content: List<Component> = emptyList()
) : Component()
