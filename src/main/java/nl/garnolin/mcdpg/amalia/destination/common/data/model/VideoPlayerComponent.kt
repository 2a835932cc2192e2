/*
 * Models a video player component as kotlinx.serialization data; every field except componentName
 * defaults to null, so keys missing from the input still decode.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.deserializer.ComponentDeserializer
import nl.garnolin.mcdpg.amalia.destination.common.data.model.assets.AutoPlayNext
import nl.garnolin.mcdpg.amalia.destination.common.data.model.assets.Meta
import nl.garnolin.mcdpg.amalia.model.ProductionInfo

/**
 * Each featured element is decoded through ComponentDeserializer, so the list can hold nested
 * components of differing subtypes.
 */
@Serializable
data class VideoPlayerComponent(
    override val componentName: Component.ComponentName,
    val production: ProductionInfo? = null,
    val autoplayNext: AutoPlayNext? = null,
    val description: String? = null,
    val featured: List<
        @Serializable(with = ComponentDeserializer::class)
        Component
        >? = null,
    val publicationTimestampMs: Long? = null,
    val meta: Meta? = null,
    val title: String? = null,
    val topNavigationItems: List<String>? = null,
) : Component()
