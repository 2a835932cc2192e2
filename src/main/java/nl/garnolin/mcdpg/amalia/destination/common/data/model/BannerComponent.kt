/*
 * Describes a serializable banner component with an optional content id, an optional link and
 * images keyed by size, whose map keys are serialized with BannerImageSizeSerializer instead of
 * the enum's default serializer.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.deserializer.BannerImageSizeSerializer
import nl.garnolin.mcdpg.amalia.destination.common.data.model.assets.Link
import nl.garnolin.mcdpg.amalia.model.Image

@Serializable
data class BannerComponent(
    override val componentName: ComponentName,
    val contentId: String? = null,
    val images: Map<
        @Serializable(with = BannerImageSizeSerializer::class)
        ImageSize,
        Image?,
        > = emptyMap(),
    val link: Link? = null,
) : Component() {

    @Serializable
    enum class ImageSize {
        @SerialName("xsmall")
        ExtraSmall,

        @SerialName("small")
        Small,

        @SerialName("medium")
        Medium,

        @SerialName("large")
        Large,

        @SerialName("xlarge")
        ExtraLarge,

        Unknown,
    }
}
