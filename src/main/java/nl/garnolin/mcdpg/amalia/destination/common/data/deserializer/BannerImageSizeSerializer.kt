/*
 * Handles BannerComponent.ImageSize by passing every ImageSize value, with Unknown as the
 * fallback, to UnknownEnumSerializer, which does the actual work.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.deserializer

import nl.garnolin.mcdpg.amalia.destination.common.data.model.BannerComponent
import nl.garnolin.mcdpg.amalia.util.kotlin.serialization.UnknownEnumSerializer

internal object BannerImageSizeSerializer : UnknownEnumSerializer<BannerComponent.ImageSize>(
    values = BannerComponent.ImageSize.values(),
    fallback = BannerComponent.ImageSize.Unknown
)
