/*
 * Kinds of track an AmaliaTrackInfo can describe, with Unknown as the fallback.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model.track

public enum class AmaliaTrackInfoType {
    Subtitle,
    Video,
    Audio,
    Unknown,
}
