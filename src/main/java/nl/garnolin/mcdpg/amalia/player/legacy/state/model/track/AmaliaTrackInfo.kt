/*
 * Describes one selectable track: its kind, its Media3 TrackGroup and its index in that group,
 * plus display and quality details.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model.track

import androidx.media3.common.TrackGroup

public data class AmaliaTrackInfo(
    public val type: AmaliaTrackInfoType,
    public val group: TrackGroup,
    public val index: Int,
    public val locale: String,
    public val name: String,
    public val bitrate: Long,
    public val fps: Float,
)
