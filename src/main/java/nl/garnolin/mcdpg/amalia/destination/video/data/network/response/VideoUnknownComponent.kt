/*
 * Fallback video component that is decoded through its own custom serializer and always reports
 * the Unknown component name.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.network.deserializer.VideoUnknownComponentSerializer

@Serializable(with = VideoUnknownComponentSerializer::class)
internal class VideoUnknownComponent : VideoComponent() {

    /**
     * The name sits in the companion, so it can be read without an instance.
     */
    override val componentName = componentNameValue

    companion object {
        val componentNameValue = ComponentName.Unknown
    }
}
