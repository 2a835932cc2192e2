/*
 * A marker interface with no members, so implementing it only tags a type.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

public interface AmaliaVideoComponent
