package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

/**
 * [AmaliaAudioUiTrackingNames] contains interaction tracking names used in the audio player.
 */
public object AmaliaAudioUiTrackingNames {
    /**
     * To be used when the user clicks on the episode artwork, title or the translate icon to go to the description
     */
    public val ClickToDescription: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("player_podcast_click_to_description")

    /**
     * To be used when the user clicks on the description icon or button below the podcast-player to go to the audio player
     */
    public val ClickToPlayer: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("player_podcast_click_to_player")

    /**
     * To be used when the user clicks on the share icon
     */
    public val ShareClicked: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("player_share")

    /**
     *  To be used when the user clicks an episode on the embedded podcast playlist
     */
    public val TeaserClicked: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("teaser_click")

    /**
     * To be used when the user clicks the description button on the embedded podcast playlist
     */
    public val ShowDescription: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("player_view_show_description")
}
