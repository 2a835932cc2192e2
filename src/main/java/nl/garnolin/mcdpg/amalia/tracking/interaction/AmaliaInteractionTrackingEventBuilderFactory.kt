package nl.garnolin.mcdpg.amalia.tracking.interaction

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

/**
 * Creates a fresh [AmaliaInteractionTrackingEventBuilder] per event.
 */
class AmaliaInteractionTrackingEventBuilderFactory {

    /**
     * @param destinationScreenName the screen the interaction happens on, e.g. "podcast_player".
     * @param scene the scene the SDK runs in, e.g. "car".
     */
    fun create(
        origin: AmaliaTrackingEventOrigin,
        name: AmaliaInteractionTrackingEventName,
        destinationScreenName: String? = null,
        scene: String? = null,
    ): AmaliaInteractionTrackingEventBuilder =
        AmaliaInteractionTrackingEventBuilder(name, origin)
            .withParameter(AmaliaInteractionTrackingEventBuilder.SCREEN_NAME, destinationScreenName)
            .withParameter(AmaliaInteractionTrackingEventBuilder.SCENE, scene)
}
