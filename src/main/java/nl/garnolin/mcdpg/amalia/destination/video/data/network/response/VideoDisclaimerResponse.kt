/*
 * Network model of a disclaimer component; absent content decodes as null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoDisclaimerResponse(
    val content: String? = null,
) : VideoComponent() {
    override val componentName: ComponentName = ComponentName.Disclaimer
}
