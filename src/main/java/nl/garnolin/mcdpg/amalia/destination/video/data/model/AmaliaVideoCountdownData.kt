/*
 * A titled countdown widget component that holds two Long timestamps: one for refreshing and one
 * for when the event starts.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

public data class AmaliaVideoCountdownData(
    public val title: String,
    public val refreshTimestamp: Long,
    public val eventStartTimestamp: Long
) : AmaliaVideoWidgetComponent
